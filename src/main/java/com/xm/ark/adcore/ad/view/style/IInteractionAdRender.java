package com.xm.ark.adcore.ad.view.style;

import android.view.View;

/**
 * Draws a native ad as an interstitial: the view that holds it.
 */
public interface IInteractionAdRender {

    View getView();
}
