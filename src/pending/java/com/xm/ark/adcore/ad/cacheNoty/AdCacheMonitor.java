/*
 * Keeps a process-wide list of cache listeners and notifies them when cached ads load. Calls to
 * addListener made before start() are queued as CacheEntry records and replayed by
 * flushPendingEntries once start() runs. After that, a listener is kept only when the frequency
 * config is enabled, and it is removed when its LifecycleOwner is destroyed. checkStartEvent
 * starts a 60-second countdown in the foreground and stops it in the background. The countdown's
 * onFinish hands CacheNotifier.dispatch to a worker thread, and onCacheLoaded passes each cached
 * ad's position type, eCPM and countdown to every listener on the UI thread.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.CacheItem;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSourceKeys;
import unnamed.AdSwitchCallback;

/**
 * 缓存监听器
 */
public class AdCacheMonitor implements AdSwitchCallback, CacheLoadCallback {

    /**
     * Copy-on-write, so notifyListeners iterates a snapshot while listeners are added or removed
     * from lifecycle callbacks on other threads.
     */
    private static final List<AdCacheListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by start() and never cleared here, so it splits addListener into a queued path and a
     * live path.
     */
    private static volatile boolean started = false;
    /**
     * Set by any addListener call after start(), even when the frequency check then rejects the
     * listener; the timer runs only when this is set.
     */
    private static volatile boolean pendingStart = false;
    /**
     * Registrations made before start(); an entry whose owner is destroyed first is marked done
     * and skipped on flush.
     */
    private static List<CacheEntry> pendingEntries = new ArrayList<>();
    private final CacheNotifier notifier = new CacheNotifier(this);
    /**
     * Runs for 60000 ms with 1000 ms ticks; a tick with leftTime 45000 gives 45 in the message.
     */
    private final AdCountdownTimer countdownTimer =
            new AdCountdownTimer(60000L, 1000L) {
                @Override
                public void onTick(long leftTime) {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") +
                            leftTime / 1000 + StringDecoder.decode("");
                }

                @Override
                protected void onFinish(int times) {
                    StringDecoder.decode("");

                    // Integer.MAX_VALUE for times is given a separate text in the message instead
                    // of the number.
                    String message = StringDecoder.decode("")
                            + (times == Integer.MAX_VALUE ? StringDecoder.decode("")
                            : times) + StringDecoder.decode("") +
                            Thread.currentThread().getName();
                    // Dispatch runs on the global work thread, not the thread that called
                    // onFinish.
                    ThreadUtils.runInGlobalWorkThread(notifier::dispatch);
                }
            };

    /**
     * Wraps the state in an AppStateEvent and hands it to the default EventBus; true is sent after
     * a live add, false when the list empties.
     */
    private static void postCacheState(boolean state) {
        EventBus.getDefault().煔祦糄(new AppStateEvent(state));
    }

    /**
     * Re-runs addListener for each queued entry and then clears the queue, so no entry is replayed
     * twice.
     */
    private synchronized void flushPendingEntries() {
        if (pendingEntries.size() == 0) {
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        for (CacheEntry entry : pendingEntries) {
            if (entry.done) {
                continue;
            }
            addListener(entry.owner, entry.listener);
        }
        pendingEntries.clear();
    }

    /**
     * Matches by reference on both owner and listener and marks only the first match; reset drops
     * both references so the queue no longer holds the destroyed owner.
     */
    private static synchronized void releaseEntry(@Nullable LifecycleOwner lifecycleOwner,
                                                 @NonNull AdCacheListener listener) {
        for (CacheEntry entry : pendingEntries) {
            if (entry.owner != lifecycleOwner || entry.listener != listener) {
                continue;
            }
            entry.done = true;
            entry.reset();
            break;
        }
    }

    public static void removeListener(@NonNull AdCacheListener listener) {
        listeners.remove(listener);
        // The false state is also sent when the listener was not in the list and the list is
        // already empty.
        if (listeners.size() == 0) {
            postCacheState(false);
        }
    }

    /**
     * A null owner gets no observer, so its entry can never be marked done and is always replayed
     * on flush.
     */
    private static void addPendingEntry(@Nullable LifecycleOwner lifecycleOwner,
                                        @NonNull AdCacheListener listener) {
        synchronized (AdCacheMonitor.class) {
            pendingEntries.add(new CacheEntry(lifecycleOwner, listener));
        }

        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source,
                                           @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        AdCacheMonitor.releaseEntry(lifecycleOwner, listener);
                        //自动移除
                        lifecycleOwner.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    static void notifyListeners(@AdPositionType int positionType, double ecpm, long leftTime) {
        // Each listener gets its own UI-thread task with the same three values.
        List<AdCacheListener> copy = listeners;
        if (copy.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        for (AdCacheListener listener : copy) {
            ThreadUtils.runInUIThread(() -> listener.onCacheChanged(positionType, ecpm, leftTime));
        }
    }

    /**
     * 是否开启频控
     */
    private static boolean isFrequencyEnabled() {
        // A missing config or frequency section counts as disabled; only enabled == 1 turns it on.
        GlobalConfigBean config = AdConfigManager.getConfig();
        if (config == null || config.adFrequencyConfig == null) {
            return false;
        }

        return config.adFrequencyConfig.enabled == 1;
    }

    /**
     * 使用LifecycleOwner绑定监听器
     */
    public static void addListener(@Nullable LifecycleOwner lifecycleOwner,
                                   @NonNull AdCacheListener listener) {
        // Before start() the call is only queued; the frequency check happens later, when the
        // entry is flushed.
        if (!started) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            addPendingEntry(lifecycleOwner, listener);
            return;
        }
        //开启频控了才能添加listener
        pendingStart = true;
        if (!isFrequencyEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");

            return;
        }
        // Duplicates are not filtered, so the same listener added twice is notified twice.
        listeners.add(listener);

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + listener;
        if (lifecycleOwner != null) {
            // Removal is tied to ON_DESTROY of the owner; without an owner the caller must call
            // removeListener.
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    StringDecoder.decode("");
                    String destroyMessage = StringDecoder.decode("") + listener;
                    removeListener(listener);
                }
            });
        } else {
            StringDecoder.decode("");
            String noOwnerMessage = StringDecoder.decode("") + listener;
        }
        postCacheState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(AppStateEvent state) {
        // The timer starts only when start() has run and a listener was requested; backgrounding
        // always cancels it.
        if (state.isForeground()) {
            if (started && pendingStart) {
                countdownTimer.start();
            } else if (!started) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            stopTimer();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onAdSwitchChanged(boolean adSwitch) {
        GlobalConfigBean config = AdConfigManager.getConfig();
        // True when mode equals 1; in that mode the switch change neither starts nor stops the
        // timer.
        boolean isModeZero = config != null && config.adFrequencyConfig != null &&
                config.adFrequencyConfig.mode == 1;

        StringDecoder.decode("");
        String message = StringDecoder.decode("") + adSwitch +
                StringDecoder.decode("") + isModeZero;

        if (!isModeZero) {
            if (adSwitch) {
                requestStart();
            } else {
                stopTimer();
            }
        }
    }

    /**
     * 注销监听器
     */
    public void registerObservers() {
        // Reverses the ProcessLifecycleObserver registration made in start().
        ProcessLifecycleObserver.getInstance().removeListener(this);
        EventBus.getDefault().穗鋝羦尠葭澳(this);
    }

    /**
     * 开始监听缓存信息
     */
    public void start() {
        // started is set before the flush, so replayed entries take the live path instead of being
        // queued again.
        started = true;
        ProcessLifecycleObserver.getInstance().addListener(this);
        EventBus.getDefault().擤齾僼屚僞讙玲兕烹蕤葩(this);
        flushPendingEntries();
    }

    /**
     * 开启监听
     */
    public void requestStart() {
        // postStartEvent repeats this check, so the frequency config is read twice per request.
        if (isFrequencyEnabled()) {
            postStartEvent();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Override
    public void onCacheLoaded(HashMap<Integer, CacheItem> cachedList) {
        // An empty map notifies no one and reports nothing.
        if (cachedList.size() == 0) {
            return;
        }
        for (Map.Entry<Integer, CacheItem> param : cachedList.entrySet()) {

            CacheItem item = param.getValue();
            // Each item is marked before its values go to the listeners and its statistics bean is
            // reported.
            item.markShown(true);

            StringDecoder.decode("");
            String message = StringDecoder.decode("") + item.ad.getPositionType() +
                    StringDecoder.decode("") + item.ad.getPositionId() +
                    StringDecoder.decode("") + item.ad.getEcpm();

            notifyListeners(item.ad.getPositionType(), item.ad.getEcpm(), item.getCountdownTimer());
            AdSourceKeys.report(item.ad.getStatisticsAdBean());
        }
    }

    /**
     * 开启频控状态
     */
    public void postStartEvent() {
        if (isFrequencyEnabled()) {
            // Calls checkStartEvent directly on the caller's thread with a foreground event,
            // bypassing EventBus.
            AppStateEvent state = new AppStateEvent(true);
            checkStartEvent(state);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        countdownTimer.cancel();
    }

    /**
     * Holds one queued registration; done marks an owner destroyed before start(), and reset
     * clears both references.
     */
    private static final class CacheEntry {
        private boolean done;
        private LifecycleOwner owner;
        private AdCacheListener listener;

        public CacheEntry(LifecycleOwner owner, AdCacheListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        private void reset() {
            owner = null;
            listener = null;
        }
    }
}
