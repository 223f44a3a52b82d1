/*
 * Static helpers around PackageManager, ActivityManager and Intents: they read app labels, icons,
 * versions and install state, find the current process name, and open installers, settings,
 * camera, dialer, browser or other apps. Most methods catch their failures and return "", 0, null
 * or false instead of throwing, so callers must check for those values. createInstallIntent feeds
 * gotoInstall, and both gotoInstall and gotoUsageSetting start their intents through
 * startActivitySafely. Install time is cached in a static field, while first-launch time is
 * persisted through SharePrefenceUtils.
 */
package com.xm.ark.base.utils.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    /**
     * 0 means "not loaded yet"; a failed lookup leaves it 0, so the next getUserInstallTime call
     * tries again.
     */
    private static long sInstallTime;

    /**
     * getApplicationInfo throws for a package that is not installed or not visible; that is caught
     * and "" is returned.
     */
    public static String getAppName(Context context, String pkgname) {
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgname, 0);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appName;
    }

    /**
     * Works from an ApplicationInfo the caller already holds, so no package lookup can fail; null
     * inputs give "".
     */
    public static String getAppName(Context context, ApplicationInfo applicationInfo) {
        if (context == null || applicationInfo == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        PackageManager pm = context.getPackageManager();
        CharSequence charSequence = applicationInfo.loadLabel(pm);
        String appName = "";
        if (charSequence != null) {
            appName = charSequence.toString();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appName;
    }

    /**
     * Returns null for a null context or ApplicationInfo; otherwise loadIcon falls back to a
     * default icon when the app defines none.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo applicationInfo) {
        if (context == null || applicationInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Drawable drawable = applicationInfo.loadIcon(pm);
        for (int i = 0; i < 10; i++) {
        }
        return drawable;
    }

    /**
     * 获取应用的图标
     */
    public static Drawable getAppIcon(Context context, String pkgname) {
        // Returns null on a null argument, an unknown package, or an OutOfMemoryError while the
        // icon is loaded; the error is caught separately because it is not an Exception.
        if (context == null || pkgname == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        Drawable drawable = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgname, 0);
            drawable = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } catch (OutOfMemoryError error) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return drawable;
    }

    /**
     * Returns the icon resource id from the app's manifest rather than a loaded Drawable; 0 stands
     * for null input, an unknown package, or an app with no icon.
     */
    public static int getAppIconRes(Context context, String appPkg) {
        if (context == null || appPkg == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }
        int icon;
        try {
            icon = context.getPackageManager().getApplicationInfo(appPkg, 0).icon;
        } catch (Exception e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        } catch (OutOfMemoryError error) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return icon;
    }

    /**
     * Yields 0 when the package lookup throws, so 0 cannot be told apart from a missing package.
     */
    public static int getAppVersionCode(Context context, String appPkg) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPkg, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return versionCode;
    }

    /**
     * Yields "" when the lookup throws; versionName can also be null for a package that declares
     * none.
     */
    public static String getAppVersionName(Context context, String appPkg) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPkg, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return versionName;
    }

    /**
     * getActivityIcon throws for a component that does not exist; that case and OutOfMemoryError
     * both return null.
     */
    public static Drawable getComponentIcon(Context context, ComponentName componentName) {
        if (context == null || componentName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        Drawable drawable;
        try {
            drawable = context.getPackageManager().getActivityIcon(componentName);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } catch (OutOfMemoryError error) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return drawable;
    }

    /**
     * Tries four sources in order: Application.getProcessName on API 28 and above, then a per-pid
     * file read, then the running-process list, then reflection. Each later step runs only when
     * the earlier ones produced nothing.
     */
    public static String getCurProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return processName;
            }
        }

        try {
            // The path is built from decoded text around this process's pid. A null line from
            // readLine makes trim() throw, which is caught and leads to the next source.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode(""))));
            String processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // A non-null list with no entry for this pid returns null at once; only a null list
        // reaches the reflection fallback.
        if (processInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo pi : processInfoList) {
                if (pi.pid == pid) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return pi.processName;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        String currentProcessName = getCurrentProcessNameByActivityThread();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return currentProcessName;
    }

    /**
     * Loads a class by a decoded name through Application's class loader, without initializing it,
     * and calls a decoded no-argument static method. Any Throwable, or a non-String result, gives
     * null.
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            ClassLoader aClass = Application.class.getClassLoader();
            Class<?> forName = Class.forName(StringDecoder.decode(""), false, aClass);
            Method declaredMethod = forName.getDeclaredMethod(StringDecoder.decode(""));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // 反射失败时返回 null
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processName;
    }

    /**
     * 安装apk文件的Intent
     */
    public static Intent createInstallIntent(Context context, File file) {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context;
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a content URI.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If context is null or the file is missing or not a regular file, the intent is returned
        // with no data. file must be non-null whenever context is, because exists() is called on
        // it.
        if (context != null && file.exists() && file.isFile()) {
            Uri uri;
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, StringDecoder.decode(""));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return intent;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return intent;
    }

    /**
     * 安装已经下载的
     */
    public static boolean gotoInstall(Context context, File file) {

        Intent intent = createInstallIntent(context, file);

        // The application context is enough here because createInstallIntent already set
        // FLAG_ACTIVITY_NEW_TASK.
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return started;
    }

    /**
     * Returns false when startActivity throws, for example when no activity handles the intent;
     * true only when it returned normally.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    /**
     * Returns null for a null context, otherwise package names of apps without FLAG_SYSTEM.
     * Updated system apps keep that flag and are left out too.
     */
    public static List<String> getAllInstallPackage(Context context) {
        // 获取已经安装了的list
        if (context == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);

        List<String> packageNames = new ArrayList<>();

        // 循环获取安装了的包名
        int size = pinfo.size();
        for (int i = 0; i < size; i++) {
            PackageInfo pif = pinfo.get(i);
            // 去掉系统app
            if ((pif.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(pif.packageName);
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return packageNames;
    }

    /**
     * 获取app首次运行的时间
     */
    public static long getAppFirstLaunchTime(Context context) {
        // A stored 0 counts as "never launched": the first call stores the current time, and every
        // later call returns that same stored value.
        SharePrefenceUtils sp = new SharePrefenceUtils(context, StringDecoder.decode(""));
        long firstLaunchTime = sp.getLong(StringDecoder.decode(""));
        if (firstLaunchTime == 0) {
            firstLaunchTime = System.currentTimeMillis();
            sp.putLong(StringDecoder.decode(""), firstLaunchTime);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return firstLaunchTime;
    }

    /********************************  跳转相机 */
    public static void gotoCamera(Context context) {
        // With the permission granted the activity is started directly. Otherwise an Activity
        // context gets a permission request with code 1001, whose result goes to that Activity's
        // callback. A non-Activity context without the permission does nothing.
        int permissionCheck = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{StringDecoder.decode("")},
                    1001);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * Returns null for null arguments or when the package has no launchable activity.
     */
    public static Intent getIntentForPkgname(String pkgname, Context context) {
        if (pkgname == null || context == null) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }

        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgname);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return launchIntent;
    }

    /**
     * The returned flag is true when startActivity returned without throwing and false when any
     * step threw, such as the launch intent lookup or the start.
     */
    public static boolean launchApp(Context context, String pkgName) {
        boolean isError = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pkgName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            isError = false;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isError;
    }

    /**
     * Returns whether or not the specified component resolves to an activity.
     */
    public static boolean isActivity(Context context, ComponentName pkgActivityName) {
        // Queries activities for an explicit component intent; a non-empty result means the
        // component resolves to an activity, and any exception counts as false.
        if (context == null || pkgActivityName == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(pkgActivityName);
            List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
            if (infoList != null && !infoList.isEmpty()) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * 跳转到打开【使用情况访问权限管理】的页面
     */
    public static void gotoUsageSetting(Context context) {
        // The outcome of startActivitySafely is ignored, so a device without the target settings
        // screen just does nothing.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        AppUtils.startActivitySafely(context, intent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 获取包安装时间
     */
    public static long getUserInstallTime(Context context) {
        // After the first successful lookup the cached value is returned without asking
        // PackageManager again.
        if (sInstallTime != 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return sInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            StringDecoder.decode("");
            String installInfo = StringDecoder.decode("")
                    + firstInstallTime + StringDecoder.decode("")
                    + packageInfo.lastUpdateTime;
            // Only firstInstallTime is cached; lastUpdateTime is not stored.
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long installTime = sInstallTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return installTime;
    }

    public static void gotoPhoneCall(Context context) {
        // Unlike gotoBrowser, the start is not wrapped in a try, so an ActivityNotFoundException
        // reaches the caller.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static boolean isInstallAlipay(Context context) {
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent alipayIntent = new Intent(StringDecoder.decode(""), uri);
        // The check passes when any installed activity can handle the decoded action and URI; no
        // package name is compared.
        boolean installed = alipayIntent.resolveActivity(context.getPackageManager()) != null;
        for (int i = 0; i < 10; i++) {
        }
        return installed;
    }

    public static boolean gotoBrowser(Context context, String url) {
        if (url == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        // Despite its name, isError becomes true only after startActivity returns normally, so
        // true means the browser intent was started.
        boolean isError = false;
        Uri content_url = Uri.parse(url);
        if (content_url != null) {
            Intent intent = new Intent(StringDecoder.decode(""), content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                isError = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isError;
    }

    /**
     * getPackageInfo throws when the package is absent or not visible to this app, which leaves
     * packageInfo null and gives false.
     */
    public static boolean isAppInstall(Context context, String pkgName) {
        if (context == null || pkgName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            // 未安装
        }
        boolean isInstall = packageInfo != null;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isInstall;
    }


}
