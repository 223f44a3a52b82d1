package com.xm.ark.adcore.ad.loader;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.core.AdWorker;

/**
 * Reloads a chain layer after its ad was shown, so that the next show has an ad ready.
 */
public class AdChainManager {

    private static final AdChainManager INSTANCE = new AdChainManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdChainNode parentGroup;

    public static AdChainManager getInstance() {
        return INSTANCE;
    }

    /** Remembers the layer whose shown ad is to be replaced. */
    public void setParentGroup(AdChainNode group) {
        parentGroup = group;
    }

    /** Loads the layer again, now or as the next main-thread job. */
    public void scheduleLoad(AdChainNode group, boolean immediately) {
        if (group == null) {
            return;
        }
        if (immediately) {
            group.load();
        } else {
            handler.post(group::load);
        }
    }

    /** The worker has shown its ad: the remembered layer loads again. */
    public void attachWorker(AdWorker worker) {
        AdChainNode group = parentGroup;
        parentGroup = null;
        if (group != null && !worker.isDestroyed()) {
            scheduleLoad(group, false);
        }
    }
}
