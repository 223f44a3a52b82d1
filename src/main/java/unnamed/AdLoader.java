package unnamed;

import android.content.Context;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/**
 * The app's ad-worker factory under the name one screen uses: {@link #load} makes the same worker
 * as {@link AdWorkerFactory#create}.
 */
public class AdLoader {

    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public PreLoadAdWorker load(Context context, AdRequest request) {
        return AdWorkerFactory.getInstance().create(context, request);
    }
}
