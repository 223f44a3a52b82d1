/*
 * Turns the lifecycle's event stream into six overridable hooks that do nothing by default, and
 * detaches itself on ON_DESTROY so that a destroyed owner no longer holds the observer.
 */
package com.xm.ark.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer that hands each lifecycle event to its own hook and stops observing when
 * the owner is destroyed.
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Any event not listed, such as ON_ANY, falls through to default and reaches no hook.
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                // Removal runs before onDestroy, so the observer leaves the lifecycle even if the
                // hook throws, and no later event reaches it unless it is added again.
                source.getLifecycle().removeObserver(this);
                onDestroy();
                break;
            default:
                break;
        }
    }

    /**
     * Every hook is empty, so a subclass overrides only the events it cares about.
     */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
