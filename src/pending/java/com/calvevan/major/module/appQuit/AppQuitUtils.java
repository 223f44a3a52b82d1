/*
 * Measures how long the user stays on app pages and reports it as a statistics event. onPageEnter
 * stores a page name and start time in static fields; reportPageLeave works out the elapsed whole
 * seconds, resolves the current page name, calls reportPageStay and then resets the fields. Both
 * entry points act only while this app's package is in the foreground. The state is a single
 * static slot, so a second onPageEnter before a leave overwrites the first.
 */
package com.calvevan.major.module.appQuit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blizzard.tool.utils.DebugUtils;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;
import com.calvevan.major.base.utils.ForegroundUtils;
import com.calvevan.major.module.aboutus.AboutusActivity;
import com.calvevan.major.module.login.LoginActivity;
import com.calvevan.major.module.login.SelectDeviceActivity;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.setting.SettingActivity;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.wifi.activity.ARouterShellActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Router;

public class AppQuitUtils {
    /**
     * Name stored by the last onPageEnter. After a report it goes back to "", which makes
     * reportPageStay skip a leave that had no matching enter.
     */
    private static String pageName = "";
    private static long startTime = 0;

    /**
     * Matched by exact class equality, so a subclass of a listed activity falls through to the
     * other naming steps.
     */
    private static ArrayList<AppClassInfo> activityTitles = new ArrayList<AppClassInfo>() {{
        add(new AppClassInfo(MainActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(AboutusActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SceneSdkSignFuliActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SettingActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(LoginActivity.class, StringDecoder.decode("")));
        add(new AppClassInfo(SelectDeviceActivity.class, StringDecoder.decode("")));
    }};

    /**
     * False when the foreground package can't be found or belongs to another app.
     */
    private static boolean isTitleOfPackage(Activity activity) {
        String foregroundName = ForegroundUtils.getForegroundPackage(activity);
        if (TextUtils.isEmpty(foregroundName)) {
            return false;
        }
        return foregroundName.equals(activity.getPackageName());
    }

    /**
     * The first table entry whose class matches wins; null when none match.
     */
    private static String lookupActivityTitle(Activity activity) {
        if (activityTitles != null) {
            for (AppClassInfo info : activityTitles) {
                if (info.getClassName().equals(activity.getClass())) {
                    return info.getTitle();
                }
            }
        }

        return null;
    }

    /**
     * 缓存当前页面信息，当关闭页面时用于统计页面停留时长
     *
     * @param activity
     */
    public static void onPageEnter(Activity activity) {
        if (!isTitleOfPackage(activity)) return;
        if (isExcluded(activity)) return;
        pageName = resolvePageName(activity);
        startTime = System.currentTimeMillis();
    }

    public static void reportPageLeave(Activity activity) {
        if (!isTitleOfPackage(activity)) return;
        if (isExcluded(activity)) return;
        try {
            long endTime = System.currentTimeMillis();
            // Integer division truncates: a start of 10000 ms and an end of 12500 ms gives 2
            // seconds. The clamp keeps a clock that moved backwards from reporting a negative
            // stay.
            int duration = (int) ((endTime - startTime) / 1000);
            if (duration < 0) {
                duration = 0;
            }
            String pageName2 = resolvePageName(activity);

            // The page name stored at enter is passed as the source page and the name resolved now
            // as the current page.
            reportPageStay(activity, pageName, pageName2, duration);

            pageName = "";
            startTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the title table, then a prefixed web view title, then the activity title unless it
     * equals app_name, and finally the class simple name.
     */
    private static String resolvePageName(Activity activity) {
        if (activity == null) {
            return StringDecoder.decode("");
        }

        String pageName = lookupActivityTitle(activity);
        if (!TextUtils.isEmpty(pageName)) {
            return pageName;
        }

        if (activity instanceof CommonWebViewActivity) {
            String title2 = getWebViewTitle((CommonWebViewActivity) activity);
            if (!TextUtils.isEmpty(title2)) {
                return StringDecoder.decode("") + title2;
            }
        }

        String title = activity.getTitle() != null ? activity.getTitle().toString() : null;
        if (!TextUtils.isEmpty(title) && !title.equals(activity.getString(R.string.app_name))) {
            return title;
        }

        return activity.getClass().getSimpleName();
    }

    /**
     * Reads up to three fields declared directly on the runtime class by reflection, moving to the
     * next one while the title is empty. Any exception, such as a missing field or a null view,
     * ends in the decoded fallback.
     */
    public static String getWebViewTitle(CommonWebViewActivity activity) {
        try {
            Field param = activity.getClass().getDeclaredField(StringDecoder.decode(""));
            param.setAccessible(true);
            String title = (String) param.get(activity);
            if (TextUtils.isEmpty(title)) {
                Field param2 = activity.getClass().getDeclaredField(StringDecoder.decode(""));
                param2.setAccessible(true);
                TextView titleView = (TextView) param2.get(activity);
                title = (String) titleView.getText();
            }

            if (TextUtils.isEmpty(title)) {
                Field param3 = activity.getClass().getDeclaredField(StringDecoder.decode(""));
                param3.setAccessible(true);
                title = (String) param3.get(activity);
            }

            return title;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StringDecoder.decode("");
    }

    /**
     * 页面停留时长统计上报
     *
     * @param context
     * @param fromPageName 进入页面名称
     * @param thisPageName 当前页面名称
     * @param durationTime 页面停留时间
     */
    public static void reportPageStay(Context context, String fromPageName, String thisPageName, int durationTime) {
        // Nothing is reported unless both names are present.
        if (TextUtils.isEmpty(fromPageName) || TextUtils.isEmpty(thisPageName)) {
            return;
        }

        // When the source name contains a decoded marker, navigation to a routed shell target
        // happens before the report is sent.
        if (fromPageName.contains(StringDecoder.decode(""))) {
            Router.navigate(ARouterShellActivity.TARGET_ACTIVITY
                    , StringDecoder.decode(""));
        }

        // 统计
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), durationTime);
            object.put(StringDecoder.decode(""), fromPageName);
            object.put(StringDecoder.decode(""), thisPageName);

            if (DebugUtils.isDebug()) {
                StringDecoder.decode("");
                object.toString();
            }

            // 事件上报
            StatisticsAgent.getInstance(context).track(StringDecoder.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for every activity, so only the foreground check gates onPageEnter and
     * reportPageLeave.
     */
    private static boolean isExcluded(Activity activity) {
        return false;
    }
}
