package unnamed;

import android.content.Context;

import com.xm.ark.support.functions.FunctionEntrance;

/**
 * Opens the app's pages that the web pages link to: feedback and the app-permission statement
 * through the SDK's pages. The app has no about page (AboutusActivity is only named), so
 * openAboutUs opens nothing.
 */
public final class PageNavigator {

    public static void openFeedback(Context context, String from) {
        FunctionEntrance.launchUserFeedBackActivity(context);
    }

    public static void openPrivacySecurity(Context context) {
        FunctionEntrance.appPermissionsPage(context);
    }

    public static void openAboutUs() {
    }
}
