package com.calvevan.major.business.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import wendu.dsbridge.CompletionHandler;

/**
 * What runs when the reward video that a page asked for ends: it completes the page's pending call.
 */
public class AdVideoCallback implements Function0<Unit> {

    private final CompletionHandler<String> handler;

    public AdVideoCallback(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        return DouYinWebInterface.finishAdVideo(handler);
    }
}
