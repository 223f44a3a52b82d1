package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;

/**
 * Makes and loads the app's {@link AdWorkerExt} for an ad position.
 */
public class AdHelper {

    public static AdWorkerExt createAdWorker(Context context, String position, AdWorkerParams params) {
        return new AdWorkerExt(context, new SceneAdRequest(position), params);
    }

    public static void load(AdWorkerExt adWorker) {
        adWorker.load();
    }
}
