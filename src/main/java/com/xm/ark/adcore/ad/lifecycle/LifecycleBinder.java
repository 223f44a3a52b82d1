package com.xm.ark.adcore.ad.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties an observer to the lifecycle of the activity an ad is shown in.
 */
public class LifecycleBinder {

    /** Observes the activity's lifecycle (an activity without one is not observed). */
    public static Observable2 bind(Activity activity, LifecycleObserver observer) {
        if (!(activity instanceof LifecycleOwner)) {
            return new Observable2(null);
        }
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        lifecycle.addObserver(observer);
        return new Observable2(lifecycle);
    }

    /** The lifecycle an observer was bound to. */
    public static class Observable2 {
        private final Lifecycle lifecycle;

        Observable2(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void unregister(LifecycleObserver observer) {
            if (lifecycle != null) {
                lifecycle.removeObserver(observer);
            }
        }
    }
}
