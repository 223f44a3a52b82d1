/*
 * Passes each ad callback on to the worker's own listener and then to the extra listeners in list
 * order, until onDestroy clears both references. All callbacks go through each(), which reads the
 * two fields once and calls the listeners one after another. Callbacks that carry an ErrorInfo or
 * AdStatus exist only on IAdListener2, so each such method checks the listener's type first. A
 * show failure with error info falls back to the plain form for IAdListener, while onStimulateFail
 * and onAdExtraReward skip plain listeners.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdStatus;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * An ad worker's listener: hands every callback on to the app's listener and to the extra listeners
 * added to the worker, until the worker is destroyed.
 */
public class AdLoadListener implements IAdListener2 {

    /**
     * Called before the extra listeners; null once onDestroy has run.
     */
    private IAdListener listener;
    /**
     * The list is kept as passed in, so listeners added to that same list later are reached too.
     */
    private List<IAdListener> listeners;

    public AdLoadListener(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /** The worker is destroyed: no callback goes out any more. */
    public void onDestroy(String reason) {
        // After this, each() finds both fields null and calls nobody, while a dispatch already
        // under way keeps its local copies and finishes.
        listener = null;
        listeners = null;
    }

    private void each(Callback callback) {
        // Each field is read once into a local, so an onDestroy during a callback cannot null it
        // in the middle of this dispatch.
        IAdListener first = listener;
        if (first != null) {
            callback.call(first);
        }
        List<IAdListener> others = listeners;
        if (others != null) {
            for (IAdListener other : others) {
                callback.call(other);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        each(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String message) {
        each(l -> l.onAdFailed(message));
    }

    @Override
    public void onAdClicked() {
        each(IAdListener::onAdClicked);
    }

    @Override
    public void onAdShowed() {
        each(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        each(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        each(l -> {
            // A listener without the ErrorInfo form still hears of the show failure through the
            // no-argument call.
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdShowFailed(errorInfo);
            } else {
                l.onAdShowFailed();
            }
        });
    }

    @Override
    public void onAdClosed() {
        each(IAdListener::onAdClosed);
    }

    @Override
    public void onSkippedVideo() {
        each(IAdListener::onSkippedVideo);
    }

    @Override
    public void onVideoFinish() {
        each(IAdListener::onVideoFinish);
    }

    @Override
    public void onRewardFinish() {
        each(IAdListener::onRewardFinish);
    }

    @Override
    public void onStimulateSuccess() {
        each(IAdListener::onStimulateSuccess);
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        each(l -> {
            // Plain IAdListener has no such callback, so those listeners do not hear this event.
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onStimulateFail(errorInfo);
            }
        });
    }

    @Override
    public void onAdExtraReward(AdStatus status) {
        each(l -> {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdExtraReward(status);
            }
        });
    }

    /**
     * Lets each event be passed to each() as a method reference or lambda that is run once per
     * listener.
     */
    private interface Callback {
        void call(IAdListener listener);
    }
}
