package com.xm.ark.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs a job when an ad's container leaves the window.
 */
public class ViewUtils2 {

    /** Runs {@code onDetach} once when the container (or the given view in it) is detached. */
    public static void addDetachCallback(ViewGroup container, View view, Runnable onDetach) {
        View target = view != null ? view : container;
        if (target == null) {
            return;
        }
        target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onDetach.run();
            }
        });
    }

    /** The ad view is in the container: when the container leaves the window, {@code onDetach} runs. */
    public static void attachView(ViewGroup container, View adView, Runnable onDetach) {
        addDetachCallback(container, null, onDetach);
    }
}
