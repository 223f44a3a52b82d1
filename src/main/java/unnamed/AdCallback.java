package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;

/**
 * Hears that an interactive promotion ad was loaded.
 */
public interface AdCallback {

    void onAdLoaded(HdAdData ad);
}
