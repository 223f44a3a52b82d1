/*
 * Loads three ad workers (interstitial, result and banner) and chains them so the detection result
 * appears after the ads. When the interstitial closes or fails to load or show, the result ad is
 * shown. When the result ad closes or fails to show, true is posted to resultLiveData, which the
 * fragment observes, and the banner is shown. loadAds must run before showInterstitialAd; until
 * then every worker is null and the show calls do nothing.
 */
package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.Analytics;

public class SafeDetectViewModel extends AbstractViewModel {
    /**
     * Supplies the detection item list that the fragment hands to its adapter.
     */
    private final AdConfigProvider repository = new AdConfigProvider();
    /**
     * Receives true only from the result ad's close and show-failure callbacks.
     */
    private final LiveDecoration<Boolean> resultLiveData = new LiveDecoration<>();
    /**
     * All three workers stay null until loadAds creates them.
     */
    private PreLoadAdWorker interstitialAdWorker;
    private PreLoadAdWorker resultAdWorker;
    private PreLoadAdWorker bannerAdWorker;

    private void loadBannerAd(ViewGroup bannerContainer) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        // Each custom-style render builds a CusStyleView in whichever activity is on top at that
        // moment, bound to the given container.
        params.setCusStyleRenderFactory((type, context, adWorkerParams, nativeAd)
                -> new CusStyleView(ActivityUtils.getTopActivity(), bannerContainer));
        AdRequest adRequest = new AdRequest.builder()
                .setPosId(StringDecoder.decode(""))
                .setParams(params)
                .build();
        bannerAdWorker = AdLoader.getInstance().load(ActivityUtils.getTopActivity(), adRequest);
        // The banner is created here but shown only after the result ad finishes.
        bannerAdWorker.create();
    }

    private void showResultAd() {
        // Sets the page name before showing, so reports during the result ad carry it.
        ARouterShellActivity.pageName = StringDecoder.decode("");
        Analytics.setPageName(StringDecoder.decode(""));
        if (resultAdWorker != null) {
            resultAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    /**
     * Close and show failure lead to the same outcome, so the result screen appears whether or not
     * the ad was seen.
     */
    private void loadResultAd() {
        AdRequest adRequest = new AdRequest.builder()
                .setPosId(StringDecoder.decode(""))
                .setListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        resultLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        super.onAdShowFailed(errorInfo);
                        resultLiveData.postValue(true);
                        if (bannerAdWorker != null) {
                            bannerAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }
                })
                .build();
        resultAdWorker = AdLoader.getInstance().load(ActivityUtils.getTopActivity(), adRequest);
        resultAdWorker.create();
    }

    public LiveDecoration<Boolean> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Workers are created in this order: interstitial, result, banner; the interstitial's close,
     * load failure and show failure all lead to showResultAd.
     */
    public void loadAds(ViewGroup bannerContainer) {
        AdRequest adRequest = new AdRequest.builder()
                .setPosId(StringDecoder.decode(""))
                .setListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        showResultAd();
                    }

                    @Override
                    public void onAdFailed(String s) {
                        showResultAd();
                    }

                    @Override
                    public void onAdShowFailed() {
                        super.onAdShowFailed();
                        showResultAd();
                    }
                }).build();
        interstitialAdWorker = AdLoader.getInstance().load(ActivityUtils.getTopActivity(), adRequest);
        interstitialAdWorker.create();
        loadResultAd();
        loadBannerAd(bannerContainer);
    }

    public void showInterstitialAd() {
        // Without loadAds this is a no-op, so nothing in the chain runs and no result is posted.
        if (interstitialAdWorker != null) {
            interstitialAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    public AdConfigProvider getRepository() {
        return repository;
    }
}
