package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;

import org.json.JSONObject;

/**
 * The host's choices for the SDK's loading and privacy dialogs, among them whether the SDK may
 * read the Android id (it may unless the host turns it off).
 */
public class LoadingDialogHelper {

    private static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    private boolean disableAndroidId;

    private ProgressDialog dialog;

    public static LoadingDialogHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDisableAndroidId() {
        return disableAndroidId;
    }

    /** The look of the first privacy dialog: 0 the plain one, else the green one (the host's privacy dialog style). */
    public int getStyle() {
        SceneAdParams params = CoreSettings.getSceneAdParams();
        return params == null ? 0 : params.getPrivacyDialogStyle();
    }

    /** The look of the second privacy prompt, which follows the same style. */
    public int getDialogStyle() {
        return getStyle();
    }

    /** The host's extra information, sent with the privacy dialogs' reports. */
    public JSONObject getReportExtra() {
        return CoreSettings.getExtraInfo();
    }

    /** Shows a loading dialog over the top activity while the SDK waits on a request. */
    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    /** Takes the loading dialog away once the request has its answer. */
    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
