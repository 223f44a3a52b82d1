package unnamed;

import android.content.Context;

/**
 * Loads the interactive promotion ad of an ad position. No ad platform here serves one (the ad
 * platforms are stand-ins that load nothing), so no ad is loaded and the callback, which only
 * hears of a loaded ad, is not called.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void loadAd(String position, AdCallback callback) {
    }
}
