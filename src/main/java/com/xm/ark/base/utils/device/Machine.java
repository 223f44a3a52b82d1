/*
 * Gathers device, app, network, locale and settings facts for the rest of the program as static
 * helpers. Several answers are cached in static fields after the first usable read: Android ID,
 * IMEI, MAC, install time, location and the tablet check. Later calls return the stored value
 * without querying the system again, and none of these caches is ever cleared. Identifier lookups
 * first ask the IModuleSceneAdService from ModuleService, which can supply a ready device id,
 * switch to debug sources or turn off Android ID reads. User agents are filled on a worker thread
 * by initUserAgent, so their getters return null until that task has run.
 */
package com.xm.ark.base.utils.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class Machine {


    /**
     * Cached Android ID, read first by getAndroidId and getDeviceAndroidId. Null means not yet
     * read, and getDeviceAndroidId stores whatever Settings.Secure returns, including null.
     */
    private static String sAndroidId;
    /**
     * Cached IMEI. Null means look it up again, while a stored empty string (the result on Android
     * Q and later) is returned by getIMEI without querying.
     */
    private static String sImei = null;
    /**
     * Zero means not read yet. getInstallTime skips the lookup only when this is positive, so a
     * failed lookup that stores 0 is retried on the next call.
     */
    private static long sfirstInstallTime; // app安装时间
    /**
     * Set by initUserAgent right after it schedules the background read, so no second task is
     * scheduled even if the first has not finished or has failed.
     */
    private static boolean sHasGetUA;

    /**
     * Cached MAC. getMac stores only non-null results, so a null result is looked up again, while
     * an empty string is kept.
     */
    private static String sMac = null;
    /**
     * Both user agents are written on a worker thread by initUserAgent and stay null until that
     * task runs.
     */
    private static String sUserAgentWeb;
    private static String sUserAgentHttp;

    /**
     * Evaluated once at class load; it is true on KitKat itself too, because the comparison is >=.
     */
    public static final boolean IS_SDK_ABOVE_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * sCheckTablet records that isTablet has run, and sIsTablet holds its answer. Both are set
     * together and never reset, so a configuration change after the first call is not reflected.
     */
    private static boolean sCheckTablet = false;
    private static boolean sIsTablet;

    /**
     * Cached [longitude, latitude] from getLocation. It is set only when a fix was found, so a
     * null result is retried on the next call.
     */
    private static double[] sLocation;

    /**
     * 获取网络状态
     *
     * @param context
     * @return
     */
    public static String buildNetworkState(Context context) {
        // Returns an empty string when there is no active network or when anything throws.
        // Otherwise it returns a label chosen by transport and, for mobile, by radio subtype.
        String state = "";
        try {
            // The service is cast to ConnectivityManager; a failing cast or a null manager lands
            // in the catch and yields the empty state.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return state;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                state = StringDecoder.decode("");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped into tiers: GPRS and EDGE share one label, the
                // listed 3G-family types share another, LTE gets a third, and every other subtype
                // (including newer ones such as NR) falls to the default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        state = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        state = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        state = StringDecoder.decode("");
                        break;
                    default:
                        state = StringDecoder.decode("");
                        break;
                }
            } else {
                // Transports other than Wi-Fi and mobile, such as Ethernet or VPN, get their own
                // label.
                state = StringDecoder.decode("");
            }
        } catch (Exception e) {

        }
        return state;
    }

    /**
     * 获取版本名字
     *
     * @param context
     * @return
     */
    public static String buildVersion(Context context) {
        // Falls back to an empty string when the package lookup throws; versionName itself can be
        // null if the manifest declares none.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static int buildVersionCode(Context context) {
        // Returns 0 when the lookup throws. It reads the int versionCode field, which is
        // deprecated from API 28 in favour of the long version code.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取安卓id
     * 1. 优先取 MidInfo 的设备id
     * 2. debug 时从调试应用或 AndroidIdUtils 获取
     * 3. 缓存
     * 4. Settings.Secure 中读取
     *
     * @param context
     * @return
     */
    public static String getAndroidId(Context context) {
        // The order of sources matters: a non-empty MidInfo device id wins, then the debug
        // sources, then the static cache, then the system setting. MidInfo and debug results are
        // not cached, so they are fetched again on every call.
        String strAndriodId = null;
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (sceneAdService != null) {
            String androidIdPreInit = sceneAdService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(androidIdPreInit)) {
                return androidIdPreInit;
            }
        }
        // The debug path tries the debug app (clipboard, then provider) and then AndroidIdUtils,
        // both keyed by the product id. Empty results fall through to the normal lookup.
        if (sceneAdService != null && sceneAdService.isDebug()) {
            strAndriodId = getAndroidIdFromDebugApp(context, sceneAdService.getPrdId());
            if (!TextUtils.isEmpty(strAndriodId)) {
                return strAndriodId;
            }
            strAndriodId = AndroidIdUtils.getAndroidId(context, sceneAdService.getPrdId());
            if (!TextUtils.isEmpty(strAndriodId)) {
                return strAndriodId;
            }
        }
        // The cache is checked before the disable flag, so an id cached earlier is still returned
        // after the service starts disabling Android ID reads.
        if (sAndroidId != null) {
            return sAndroidId;
        } else {
            // When reads are disabled, this returns an empty string and leaves the cache
            // untouched.
            if (sceneAdService != null && sceneAdService.isDisableAndroidId()) {
                return "";
            }
            // getDeviceAndroidId also checks and writes the cache itself. Only a non-empty value
            // is written back here, but getDeviceAndroidId may already have stored a null.
            strAndriodId = getDeviceAndroidId(context);
            if (!TextUtils.isEmpty(strAndriodId)) {
                sAndroidId = strAndriodId;
            }
            return strAndriodId;
        }
    }

    /**
     * 先从剪贴板、再从对应应用的provider 中获取到信息
     *
     * @param context
     * @param prdId
     * @return
     */
    public static String getAndroidIdFromDebugApp(Context context, String prdId) {
        // Tries the clipboard before the provider, and returns an empty string, never null, when
        // neither yields a value.
        String strAndriodId = AndroidIdUtils.getAndroidIdFromClip(context, prdId);
        if (!TextUtils.isEmpty(strAndriodId)) {
            return strAndriodId;
        }
        strAndriodId = AndroidIdUtils.getAndroidIdFromProvider(context, prdId);
        if (!TextUtils.isEmpty(strAndriodId)) {
            return strAndriodId;
        }
        return "";
    }

    /**
     * Returns TelephonyManager.getSimOperator (MCC followed by MNC) or the decoded default when
     * context is null or the call throws. The result can be empty when no SIM is present.
     */
    public static String getCnUser(Context context) {
        String MSCcode = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                MSCcode = telManager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return MSCcode;
    }

    /**
     * Reads the Android ID from Settings.Secure through the shared cache. Unlike getAndroidId, it
     * ignores the MidInfo and debug sources.
     */
    public static String getDeviceAndroidId(Context context) {
        if (sAndroidId != null) {
            return sAndroidId;
        }
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // The disable flag is checked only after the cache, so an id cached earlier keeps being
        // returned.
        if (sceneAdService != null && sceneAdService.isDisableAndroidId()) {
            return "";
        }
        String andriodId = null;
        if (context != null) {
            andriodId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            // Stores the result even if it is null. Because null also means "not cached", a null
            // result is read again on the next call. With a null context, the method returns null
            // and leaves the cache alone.
            sAndroidId = andriodId;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return andriodId;
    }

    /**
     * 获取展示的width和height
     *
     * @param context
     * @return
     */
    public static String getDisplay(Context context) {

        // getMetrics reports the app-usable area of the default display, which can be smaller than
        // the physical screen. Width comes first and height second, joined by a decoded separator.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("")))
                .getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return width + StringDecoder.decode("") + height;
    }


    /**
     * Uses the same metrics source as getDisplay and returns only the height in pixels, which
     * follows the current orientation.
     */
    public static int getDisplayHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("")))
                .getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Width counterpart of getDisplayHeight; width and height swap values when the device rotates.
     */
    public static int getDisplayWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("")))
                .getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Returns the IMEI through the sImei cache. On Android Q and later it returns an empty string
     * without querying, because that API is closed to ordinary apps there.
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        // A non-null cache, including the empty string stored on Q and later, short-circuits every
        // later call.
        if (sImei != null) {
            if (!TextUtils.isEmpty(sImei)) {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + sImei;
            }
            return sImei;
        }
        String strIMEI = null;
        // On devices below Q this service must be registered, since isOnlyPreInit is called on it
        // without a null check.
        final IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        // android q 及以上不读取 IMEI
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            strIMEI = "";
        } else if (!sceneAdService.isOnlyPreInit() &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the service is not in pre-init-only mode and the decoded
            // permission is granted.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // getImei exists from API 26 (O); older versions fall back to getDeviceId.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                strIMEI = tm.getImei();
            } else {
                strIMEI = tm.getDeviceId();
            }
            // sImei is set to strIMEI after the branch, so a null IMEI leaves the cache null and
            // the next call queries again.
            if (strIMEI == null) {
                sImei = "";
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String logMessage = StringDecoder.decode("") + strIMEI;
            }
        } else {
            // Without the permission, or in pre-init-only mode, strIMEI stays null. Nothing is
            // cached, so a later call retries, for example once the permission has been granted.
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        sImei = strIMEI;
        return strIMEI;
    }

    public static String getIMSI(Context context) {
        String strIMSI = null;
        // Unlike getIMEI, this checks the app's targetSdkVersion rather than the device API level.
        // An app targeting below Q therefore still calls getSubscriberId on a Q device. Nothing is
        // cached.
        if (context.getApplicationInfo().targetSdkVersion >= android.os.Build.VERSION_CODES.Q) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            strIMSI = StringDecoder.decode("");
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            strIMSI = tm.getSubscriberId();
        } else {
            strIMSI = StringDecoder.decode("");
        }
        return strIMSI;
    }

    public static String getIPAddress(Context context) {
        // Starts from a decoded default, which is returned whenever no address is found.
        String strIP = StringDecoder.decode("");
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (connectivityManager == null) {
            return strIP;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Needs an active, connected network; otherwise the default is returned.
            if (networkInfo == null || !networkInfo.isConnected()) {
                return strIP;
            } else {
                // On mobile data, returns the first non-loopback IPv4 address across all
                // interfaces, in the order NetworkInterface lists them. IPv6 addresses are
                // skipped.
                if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                        while (networkInterfaceEnumeration.hasMoreElements()) {
                            NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                            Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                            while (inetAddressEnumeration.hasMoreElements()) {
                                InetAddress inetAddress = inetAddressEnumeration.nextElement();
                                if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                    strIP = inetAddress.getHostAddress();
                                    return strIP;
                                }
                            }
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Wifi
                    WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
                    // On Wi-Fi, the address comes from WifiInfo as a little-endian int converted
                    // by intIP2StringIP. A WifiInfo with no address reports 0, which converts to
                    // four zero octets.
                    if (wifiManager != null) {
                        strIP = intIP2StringIP(wifiManager.getConnectionInfo().getIpAddress());
                    }
                    return strIP;
                }
            }
        }

        // Reached for other transports such as Ethernet, or when the mobile scan finds no IPv4
        // address or throws.
        return strIP;
    }


    public static long getInstallTime(Context context) {
        // Only a positive cached time skips the package lookup.
        if (sfirstInstallTime > 0) {
            return sfirstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long installTime = 0;
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(context.getPackageName(), 0);
            // firstInstallTime is epoch milliseconds and, unlike lastUpdateTime, does not change
            // when the app is updated.
            installTime = info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sfirstInstallTime = installTime;
        return installTime;
    }

    /**
     * 无权限或定位服务未开启时返回null，否则取精度最高的最近位置 [经度, 纬度]
     *
     * @param context
     * @return
     */
    public static double[] getLocation(Context context) {
        // Once a location is cached it is returned for the rest of the process, so later movement
        // is not reflected.
        if (sLocation != null) {
            return sLocation;
        }
        // On API 23 and later, null is returned only when both decoded permissions are missing, so
        // either one is enough. Below API 23, permissions are granted at install and this check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (!isLocationServiceOpen(context)) {
            return null;
        }
        //获取地理位置管理器
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        Location l = null;
        // Among the enabled providers, keeps the last known fix with the smallest accuracy radius:
        // fixes of 30 m and 1500 m yield the 30 m one. Fix age is not compared, so an old precise
        // fix beats a fresh coarse one, and a fix without accuracy reports 0.0 and wins.
        for (String provider : providers) {
            //取该位置提供器最近一次的位置
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            if (l == null || location.getAccuracy() < l.getAccuracy()) {
                // 位置精确性最大
                l = location;
            }
        }
        if (l != null) {
            // Longitude is stored first, then latitude.
            sLocation = new double[]{l.getLongitude(), l.getLatitude()};
            return sLocation;
        }
        return null;
    }

    public static String getMac(Context context) {
        // Picks a strategy by API level: below 23 it reads WifiInfo, at exactly 23 it runs a shell
        // command, and from 24 on it reads the network interface hardware address.
        if (sMac != null) {
            return sMac;
        }
        String strMac = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            strMac = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            strMac = getMacAddress();
        } else {
            strMac = getMacFromHardware();
        }
        // Null is not cached and is retried next time; an empty string is cached.
        if (strMac != null) {
            sMac = strMac;
        }
        return strMac;
    }

    /**
     * android 6.0及以上、7.0以下 获取mac地址
     *
     * @return
     */
    private static String getMacAddress() {
        // Runs a decoded shell command and returns the trimmed first line of its output. It
        // returns null when the output is empty or when exec or reading throws IOException.
        String macAddress = null;
        try {
            String result = "";
            Process p = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // 取命令输出的第一行
            while (result != null) {
                result = input.readLine();
                if (result != null) {
                    macAddress = result.trim();
                    return macAddress;
                }
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * android 6.0以下获取mac地址
     *
     * @param context
     * @return
     */
    private static String getMacDefault(Context context) {
        // Returns an empty string for a null context, null when WifiInfo is unavailable, and
        // otherwise the address in upper case. getMac sends only API levels below 23 here.
        String macAddress = "";
        if (context == null) {
            return macAddress;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        WifiInfo winfo = null;
        try {
            winfo = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (winfo == null) {
            return null;
        }
        macAddress = winfo.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            // Locale.ENGLISH keeps the hex letters from being changed by locales with special case
            // rules, such as Turkish.
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;
    }

    /**
     * android 7.0以上获取mac地址
     *
     * @return
     */
    private static String getMacFromHardware() {
        // Looks for the one interface whose name matches the decoded name, ignoring case; every
        // other interface is skipped.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                // A matching interface without a hardware address returns an empty string at once
                // instead of continuing the search.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                // Each byte is formatted with the decoded pattern and appended in order;
                // deleteCharAt then drops the final character of the joined result.
                for (byte b : macBytes) {
                    res1.append(String.format(StringDecoder.decode(""), b));
                }
                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string when no interface matches or the enumeration throws.
        return "";
    }

    /**
     * Counts processors available to the VM, which can be fewer than the physical cores when some
     * are offline.
     */
    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }


    /**
     * Null until the worker task started by initUserAgent has run.
     */
    public static String getUserAgentHttp() {
        return sUserAgentHttp;
    }

    /**
     * Also stays null if WebSettings.getDefaultUserAgent threw inside that task.
     */
    public static String getUserAgentWeb() {
        return sUserAgentWeb;
    }

    public static void initUserAgent(Context context) {
        // Two guards: the flag stops repeat scheduling, and values that already exist stop
        // scheduling even if the flag was never set.
        if (sHasGetUA) {
            return;
        }
        if (sUserAgentWeb != null || sUserAgentHttp != null) {
            return;
        }
        // The work runs asynchronously, so callers cannot read the values right after this
        // returns. The task keeps a reference to the given context until it runs.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The HTTP agent comes from a JVM system property and the web agent from
                    // WebSettings. If the second read throws, only sUserAgentHttp is set, and
                    // nothing retries because sHasGetUA is already true.
                    sUserAgentHttp = System.getProperty(StringDecoder.decode(""));
                    sUserAgentWeb = WebSettings.getDefaultUserAgent(context);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
        // Set before the task finishes, so a failed read is never retried in this process.
        sHasGetUA = true;
    }

    private static String intIP2StringIP(int ip) {
        // Treats the int as little-endian, as WifiInfo.getIpAddress returns it, so the low byte is
        // the first octet. Example: 0x0100A8C0 yields octets 192 (0xC0), 168 (0xA8), 0 and 1 in
        // that order. The & 0xFF masks keep each octet in 0–255 after the sign-extending shifts.
        String stringIP = (ip & 0xFF) + StringDecoder.decode("") +
                ((ip >> 8) & 0xFF) + StringDecoder.decode("") +
                ((ip >> 16) & 0xFF) + StringDecoder.decode("") +
                (ip >> 24 & 0xFF);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return stringIP;
    }

    public static boolean isHwPhone() {
        // A null manufacturer becomes a decoded default; otherwise the value is trimmed and
        // compared, ignoring case, against two decoded names.
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = StringDecoder.decode("");
        } else {
            brand = brand.trim();
        }
        return StringDecoder.decode("").equalsIgnoreCase(brand) || StringDecoder.decode("").equalsIgnoreCase(brand);
    }

    /**
     * 判断定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    private static boolean isLocationServiceOpen(Context context) {
        // True when either of two decoded providers is enabled; getLocation returns null before
        // scanning providers when this is false.
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gps = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean network = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return gps || network;
    }

    /**
     * 判断网络是否可用（并不代表可联网）
     *
     * @param mContext
     * @return
     */
    public static boolean isNetworkOK(Context mContext) {
        // Returns false for a null context, a null manager, no active network or any exception;
        // otherwise it reports the active network's connected flag.
        try {
            if (mContext != null) {
                ConnectivityManager cm = (ConnectivityManager) mContext
                        .getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo wifiInfo = cm.getActiveNetworkInfo();
                    if (wifiInfo != null) {
                        return wifiInfo.isConnected();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        int DevelopmentSettings = 0;
        try {
            // The default of 0 makes an absent key read as off; any non-zero value means on.
            DevelopmentSettings = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable throwable) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        return (DevelopmentSettings != 0);
    }

    public static boolean isOpenHwShare(Context context) {
        // Checked only on devices that isHwPhone recognises.
        if (!isHwPhone()) {
            return false;
        }
        int isOpen = 0;
        try {
            // This getInt overload has no default, so a missing key throws
            // SettingNotFoundException, which is reported as false. Only exactly 1 counts as on,
            // unlike the non-zero checks in the neighbouring methods.
            isOpen = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
        } catch (Throwable e) {
            return false;
        }
        return (isOpen == 1);
    }

    public static boolean isOpenUsbDebug(Context context) {
        int isOpen = 0;
        try {
            // Same pattern as isOpenDevelopmentSettings with a different decoded key; a missing
            // key reads as 0 and therefore off.
            isOpen = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
        } catch (Throwable e) {
            return false;
        }
        return (isOpen != 0);
    }


    private static boolean isPad(Context context) {
        // Masks the size bits of screenLayout. Both SIZE_LARGE and SIZE_XLARGE count as a pad,
        // because the size constants increase with screen size.
        return ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * 默认处理为误判为可用
     *
     * @return
     */
    public static boolean isSimCardReady() {
        // Any throwable from PhoneUtils yields true, not false.
        boolean bSimState = true;
        try {
            bSimState = PhoneUtils.isSimCardReady();
        } catch (Throwable throwable) {
            return true;
        }
        return bSimState;
    }

    public static boolean isStatAccessPermissionSet(Context ctx) {
        // Below API 19 the check is skipped and true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return true;
        }
        PackageManager pm = ctx.getPackageManager();
        ApplicationInfo applicationInfo = null;
        int mode = 0;
        try {
            applicationInfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) ctx.getSystemService(StringDecoder.decode(""));
            mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
            mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
            // MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all count as not granted; only
            // MODE_ALLOWED passes.
            if (mode != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
        } catch (Exception e) {
            // A failed getApplicationInfo, a null AppOpsManager or any other exception returns
            // false.
            e.printStackTrace();
            return false;
        }
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    public static boolean isTablet(Context context) {
        // Computes isPad once and caches the answer; both branches store the same value. Later
        // calls return the first answer even after a configuration change.
        if (!sCheckTablet) {
            boolean isPad = isPad(context);
            sCheckTablet = true;
            if (isPad) {
                sIsTablet = true;
                return sIsTablet;
            }
            sIsTablet = isPad;
            return sIsTablet;
        }
        return sIsTablet;
    }

    public static boolean isVivoPhone() {
        // Uses the same normalisation as isHwPhone but compares against a single decoded name.
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = StringDecoder.decode("");
        } else {
            brand = brand.trim();
        }
        return StringDecoder.decode("").equalsIgnoreCase(brand);
    }

    /**
     * 手机是否连接了wifi
     *
     * @param context
     * @return
     */
    public static boolean isWifiEnable(Context context) {
        // True only when the active network is connected and its type is Wi-Fi. A Wi-Fi radio that
        // is on but not the active network reads as false.
        boolean isWifi = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        isWifi = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return isWifi;
    }

    public static String language(Context context) {
        // The language comes from the default Locale; the country comes from the SIM when it gives
        // one, otherwise from the Locale. Both parts are lower-cased and joined with the decoded
        // format pattern.
        Locale locale = Locale.getDefault();
        String slang = null;

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                slang = tm.getSimCountryIso();
                // An empty ISO code (for example with no SIM) leaves slang empty, which triggers
                // the Locale fallback below.
                if (slang != null && !slang.equals("")) {
                    slang = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), slang.toLowerCase());
                }
            }
        } catch (Throwable throwable) {
        }
        // If the Locale has no country, the fallback still formats with an empty country part.
        if (slang == null || slang.equals("")) {
            slang = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (slang == null) {
            slang = StringDecoder.decode("");
        }
        return slang;
    }

    public static String local(Context context) {
        // Returns the SIM country ISO code, or the default Locale's country in lower case when the
        // SIM gives none or the lookup throws. A null context throws inside the try, is swallowed,
        // and also reaches the Locale fallback.
        String slang = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (tm != null) {
                slang = tm.getSimCountryIso();
            }
        } catch (Throwable ex) {

        }
        if (slang == null || slang.equals("")) {
            Locale locale = Locale.getDefault();
            slang = locale.getCountry().toLowerCase();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return slang;
    }

    /**
     * @return true 表示是A组  false 表示是B组
     */
    public static boolean singularUserA() {
        // Asks userA for group A; userA holds the parity rule.
        return userA(true);
    }

    /**
     * @param findA true 表示是A组
     * @return true 表示为A组 否则false（在进行逻辑时，只要true和false和findA进行异或）
     */
    public static boolean userA(boolean findA) {
        String androidId = "";
        // The service must be registered, since getApplication is called on it without a null
        // check. The id comes from NetSeverUtils, not from getAndroidId in this class.
        Application application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
        if (application != null) {
            androidId = NetSeverUtils.getAndroidId(application);
        }
        // With no id the result is false, whatever findA is.
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }
        // 按 androidId 最后一个字符的奇偶分组
        char c = androidId.charAt(androidId.length() - 1);
        // The last char's code value decides: an odd code keeps findA, an even one flips it. For
        // example, '7' (55) and 'a' (97) are odd, so userA(true) returns true; '8' (56) and 'b'
        // (98) are even, so it returns false.
        if ((c % 2) != 1) {
            findA = !findA;
        }
        String logMessage = StringDecoder.decode("") + c + StringDecoder.decode("");
        return findA;
    }


}
