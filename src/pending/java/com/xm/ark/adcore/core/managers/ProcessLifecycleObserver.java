/*
 * Registers one observer on the process lifecycle and forwards foreground and background changes
 * to AdSwitchCallback listeners. init attaches the observer once, and from then on ON_START sends
 * true and ON_STOP sends false to every listener, in the order they were added. Listeners can be
 * added before or after init. A new listener is not told the current state; it only hears later
 * changes. Until init runs, no events are delivered.
 */
package com.xm.ark.adcore.core.managers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSwitchCallback;
import unnamed.AppStateRegistry;

public class ProcessLifecycleObserver implements AppStateRegistry {

    private static volatile ProcessLifecycleObserver instance;

    private static boolean registered;

    private final List<AdSwitchCallback> listeners = new ArrayList<>();

    private ProcessLifecycleObserver() {}

    /**
     * Repeated calls do nothing once registered is set. The cast holds because getInstance only
     * ever creates this class.
     */
    public static void init() {
        if (!registered) {
            registered = true;
            ((ProcessLifecycleObserver) getInstance()).observeLifecycle();
        }
    }

    private void dispatchState(boolean isForeground) {
        for (AdSwitchCallback listener : listeners) {
            listener.onAppStateChanged(isForeground);
        }
    }

    /**
     * Double-checked locking: the volatile field lets the common path skip the lock, and the
     * second check inside the lock stops two threads from both creating an instance.
     */
    public static AppStateRegistry getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleObserver.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleObserver();
                }
            }
        }
        return instance;
    }

    private void observeLifecycle() {
        com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");
        com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");

        // ProcessLifecycleOwner sends ON_START when the app's first activity starts and ON_STOP
        // shortly after its last activity stops, so single activity switches do not flip the
        // state.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackground() {
                com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");
                com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");
                notifyState(false);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForeground() {
                com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");
                com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("");
                notifyState(true);
            }
        });
    }

    private void notifyState(boolean isForeground) {
        dispatchState(isForeground);
    }

    @Override
    public void addListener(AdSwitchCallback adSwitchCallback) {
        // Duplicates are not checked, so a callback added twice is notified twice. removeListener
        // removes only one occurrence.
        listeners.add(adSwitchCallback);
    }

    @Override
    public void removeListener(AdSwitchCallback adSwitchCallback) {
        listeners.remove(adSwitchCallback);
    }
}
