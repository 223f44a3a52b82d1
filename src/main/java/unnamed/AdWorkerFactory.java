package unnamed;

import android.content.Context;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/**
 * Makes the app screens' ad workers from their {@link AdRequest}s.
 */
public class AdWorkerFactory {

    private static final AdWorkerFactory INSTANCE = new AdWorkerFactory();

    public static AdWorkerFactory getInstance() {
        return INSTANCE;
    }

    public PreLoadAdWorker create(Context context, AdRequest request) {
        return new PreLoadAdWorker(context, request);
    }
}
