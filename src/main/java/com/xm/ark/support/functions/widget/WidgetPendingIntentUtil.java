/*
 * Builds PendingIntents that start an activity, either a named class in this package or the app's
 * launch activity. The request code depends only on the intent type, so two requests of the same
 * type map to the same PendingIntent, and FLAG_UPDATE_CURRENT updates that one instead of creating
 * another. Each getActivity call has a tracking hook before it and one after it, all taking the
 * same arguments.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {

    private static int getIntentType(String intentType) {
        // Gives request code 2 when intentType equals the decoded constant and 3 for any other
        // value, null included, because equals is called on the decoded string.
        return StringDecoder.decode("").equals(intentType) ? 2 : 3;
    }

    /**
     * 获取对应组件的 pendingIntent
     */
    static PendingIntent getComponentPendingIntent(Context context, String intentType, String className) {
        Intent intent = new Intent();
        // ComponentName(context, className) resolves className within the context's own package.
        final ComponentName componentName = new ComponentName(context, className);
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final int requestCode = getIntentType(intentType);

        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent result = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        PushAutoTrackHelper.hookPendingIntentGetActivity(result, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        return result;
    }

    /**
     * 获取打开该app 页面的 pendingIntent
     */
    static PendingIntent getLaunchPendingIntent(Context context, String intentType) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        // setFlags replaces all flags already on the launch intent with NEW_TASK alone, while
        // addCategory adds to the categories it already has.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.addCategory(StringDecoder.decode(""));
        final int requestCode = getIntentType(intentType);

        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent result = PendingIntent.getActivity(context, requestCode, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        PushAutoTrackHelper.hookPendingIntentGetActivity(result, context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        return result;
    }

    /**
     * Source-retention annotation holding the two intent type strings. It does not exist at
     * runtime, but the constants remain usable as ordinary static fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type1X1 = StringDecoder.decode("");
        String type3X1 = StringDecoder.decode("");
    }
}
