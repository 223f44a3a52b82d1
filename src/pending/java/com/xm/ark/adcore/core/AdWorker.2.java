package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheManager;
import com.xm.ark.adcore.ad.loader.PlacementRegistry;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class AdWorker {

    protected String adPosId;
    private boolean appendLog;
    private boolean loadFinished;
    private final String adPosId2;
    private final String positionId;

    private void scheduleUiRefresh2() {
        ThreadUtils.runInUIThread(this::notifyLoadResult);
    }

    private void notifyErrorOnUi(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(() -> reportError(errorInfo));
    }

    private AdLoader selectCachedLoader(PositionConfigBean positionConfigBean) {
        // 缓存加载器标识
        final String searchKey = getSlotKey();
        // 缓存加载器 搜索主键id
        final String cacheLoaderSearchKey = getCachePosId();
        // 广告代码共享加载器 搜索 主键id
        final String adCodeShareLoaderSearchKey = getSharePosId();
        AdLoader currentCachedLoader = null;
        if (PlacementRegistry.getInstance().shouldLoad(positionId, positionConfigBean)) {
            currentCachedLoader = AdCacheManager.getHighEcpmPool().getLoader(cacheLoaderSearchKey, false);
            if (currentCachedLoader == null) {
                PlacementRegistry.getInstance().removePlacement(cacheLoaderSearchKey);
            }
        }
        // 广告代码共享池 获取广告加载器
        final AdLoader highEcpmPoolLoader = AdCacheManager.getAdCodeSharePool().loader(adCodeShareLoaderSearchKey, getAdPlacement(), getPositionName(), false);
        final boolean adCodeShareLoaderHasCache = AdCacheManager.getAdCodeSharePool().hasCache(searchKey, adCodeShareLoaderSearchKey);
        AdLoader cacheHitLoader = null;
        if (positionConfigBean.isEnableCache()) {
            cacheHitLoader = AdCacheManager.getInstance().getCachedLoader(searchKey);
        } else {
            // 未开启缓存
        }
        final AdLoader finalLoader = pickHigherEcpm(cacheHitLoader, pickHigherEcpm(currentCachedLoader, highEcpmPoolLoader));
        if (currentCachedLoader == null && cacheHitLoader == null && !adCodeShareLoaderHasCache) {
            return null;
        }
        // 当前广告加载任务 获取到的缓存 与 各缓存池的加载器 进行 比较后的胜者
        if (finalLoader != null) {
            // 查找比较结果 最终选择到的胜者不是该广告位的预加载器，统计一下预加载器的当前缓存策略的最大收益，给到结果
            if (currentCachedLoader != null && finalLoader != currentCachedLoader) {

                currentCachedLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(currentCachedLoader.getEcpm());

                final double normalLoaderEcpm = finalLoader.getEcpm();
                currentCachedLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(normalLoaderEcpm);
            }

            // 计算有效的缓存引用数量
            finalLoader.addCacheQuoteCount();
            // 如果是高ecpm缓存池的数据，需要使用 一个非工厂的位置id，用于进行展示
            if (finalLoader.isHighEcpmPoolCache()){
                adPosId = cacheLoaderSearchKey;
            } else if (finalLoader.isAdCodeSharePoolCache()){
                adPosId = adCodeShareLoaderSearchKey;
            } else {
                adPosId = searchKey;
            }
            return finalLoader;
        } else {
            return null;
        }
    }
}
