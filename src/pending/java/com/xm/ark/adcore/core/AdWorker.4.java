package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Keep;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.AdInfoData;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoadParams;
import com.xm.ark.adcore.ad.loader.AdChainFactory;
import com.xm.ark.adcore.ad.loader.AdChainNode;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsParams;
import com.xm.ark.adcore.core.bean.AdRequestBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdSourceKeys;

public class AdWorker {

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");

    /** flags 中的状态位。 */
    private static final int FLAG_BANNER = 2;
    private static final int FLAG_REQUESTING = 64;
    private static final int FLAG_AUTO_REFRESH = 128;
    private static final int FLAG_NATIVE = 512;

    private final String positionId;
    private final AtomicBoolean pendingReport;
    private final AdStatsReporter controller;

    private int flags = 0;

    private String cacheKey;
    private String adKey;
    private boolean cancelled;

    volatile boolean abortFlag;

    private Context context;
    private SceneAdRequest request;
    private AdWorkerParams params;
    private AdLoadListener listener;
    private AdChainNode adLoader;
    private ICacheOperate cacheOperate;

    private AdRequestBean adRequestBean;
    private boolean preloadDone;

    private void reportError(ErrorInfo errorInfo) {
        // 错误统计：交给 controller 上报
        controller.reportError(this, getLoader(), errorInfo);
    }

    /**
     * 比较两个 AdLoader 的 ecpm，返回较高的一个。
     * 当新 loader 的 ecpm 不低于旧 loader 时，优先使用新 loader（可替换旧的）；
     * 若新 loader 较低则保留旧 loader。
     */
    private AdLoader pickHigherEcpm(AdLoader newLoader, AdLoader existingLoader) {
        if (existingLoader != null) {
            if (newLoader != null) {
                if (newLoader.getEcpm() >= existingLoader.getEcpm()) {
                    // 在 ecpm 值相同情况下，优先跑新创建的ad
                    return newLoader;
                }
                return existingLoader;
            }
            return existingLoader;
        }
        return newLoader;
    }

    public static AdWorker cloneWorker(AdWorker worker) {
        Context context = worker.context;
        if (context == null) {
            context = CoreSettings.getAppContext();
        }
        if (worker.params != null) {
            worker.params.resetEventDataJsonObject();
        }
        return new AdWorker(context, worker.request, worker.params);
    }

    private void performLoad() {
        StringDecoder.decode("");

        if (adRequestBean == null || adRequestBean.getResult() == null) {
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }

        String sessionId = AdSourceKeys.newSessionId();
        getRecord(sessionId).setRequestTime(SystemClock.uptimeMillis());

        if (adRequestBean.getResult().isSuccess()) {
            AdCallbackListener callback = new AdCallbackListener(this, sessionId);
            callback.onPositionConfigLoaded(adRequestBean.getResult());
        } else {
            AdCallbackListener callback = new AdCallbackListener(this, sessionId);
            callback.onAdLoadFailed(-1, adRequestBean.getResult().errorMsg);
        }
    }

    private void configureLoader(PositionConfigBean positionConfigBean, AdLoader loader) {
        AdLoadParams params = new AdLoadParams();
        params.setWorker(this);
        params.setPositionId(positionId);
        params.setListener(listener);
        params.setContext(context);
        params.setParams(this.params);
        params.setStgId(positionConfigBean.getStgId());
        params.setAdPositionType(positionConfigBean.getAdPositionType());
        params.setPriority(loader.getPriorityS() == 0 ? 0 : 1);
        params.setSessionId(loader.getSessionId());
        adLoader = AdChainFactory.create(params, loader);

        appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + loader.getPriorityS());
        appendLog(StringDecoder.decode("") + loader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getPositionId());

        controller.recordPosition(positionConfigBean);
        adLoader.load();
    }

    private void destroyLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        adLoader.getParentAdLoaderStratifyGroup();
        adLoader.destroy();
    }

    private void clearPendingState() {
        pendingReport.compareAndSet(true, false);
        if (!cancelled) {
            AdSceneRegistry.instance().removeWorker(this);
        }
    }

    private void fillPreloadType(StatisticsAdBean statisticsAdBean, StatisticsParams statisticsParams) {
        statisticsAdBean.setMSessionId(statisticsParams.getSessionId());
        if (isCacheEnabled()) {
            statisticsAdBean.setPreloadType(3);
        } else {
            if (isPreloadCached()) {
                statisticsAdBean.setPreloadType(4);
            } else if (isBannerAd() || isPreloadEnabled()) {
                if (isFeedEnabled()) {
                    statisticsAdBean.setPreloadType(1);
                } else if (isNativeAd()) {
                    statisticsAdBean.setPreloadType(2);
                } else {
                    statisticsAdBean.setPreloadType(0);
                }
            } else {
                statisticsAdBean.setPreloadType(0);
            }
        }
    }

    private void showAd(Activity activity, int adStatus) {
        if (isFinished() || adLoader == null) {
            return;
        }
        controller.reportStart(this, positionId, adLoader.getSourceKey());
        AdSourceKeys.recordShow(positionId, adLoader.getSourceKey());
        adLoader.show(activity, adStatus);
    }

    @Keep
    public boolean isReady() {
        return adLoader != null ? adLoader.isReady() : false;
    }

    @Keep
    public void loadPushCacheSafe() {
        resetFlags();
        addFlags(FLAG_BANNER);
        addFlags(FLAG_AUTO_REFRESH);
        doLoadAd();
    }

    @Keep
    public void trackMGet() {
        controller.register(this);
        if (pendingReport.get()) {
            notifyErrorOnUi(new ErrorInfo(500, StringDecoder.decode("")));
        }
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (CoreSettings.isToastEnabled()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        controller.setScene(this.params != null ? this.params.getAdScene() : null);
    }

    public void setAutoConfigEnabled(String sessionId, boolean autoConfig) {
        getRecord(sessionId).getConfig().setHasAutoConfig(autoConfig);
    }

    public AdChainNode getCurrentLoader() {
        return adLoader;
    }

    public boolean isPreloadCached() {
        return hasFlag(FLAG_REQUESTING);
    }

    public void reloadAll() {
        String worker = this + StringDecoder.decode("");
        resetFlags();
        addFlags(1);
        doLoadAd();
    }

    public AdInfoData getAdInfo() {
        AdLoader loader = getLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    public String getPositionName() {
        return cacheKey;
    }

    public boolean isCachedFor(String sessionId) {
        AdRecordHolder record = getRecord(sessionId);
        return record.isLoaded();
    }

    public boolean isAutoRefresh() {
        return hasFlag(FLAG_AUTO_REFRESH);
    }

    public boolean isNativeAd() {
        return hasFlag(FLAG_NATIVE);
    }

    public boolean isBannerAd() {
        return hasFlag(FLAG_BANNER);
    }

    public boolean isSplashAd() {
        return hasFlag(1 << 4);
    }

    public boolean isInterstitialAd() {
        return hasFlag(1 << 10);
    }

    public void setAdResult(AdRequestBean result) {
        resetFlags();

        adRequestBean = result;

        addFlags(1 << 10);
        doLoadAd();
    }

}
