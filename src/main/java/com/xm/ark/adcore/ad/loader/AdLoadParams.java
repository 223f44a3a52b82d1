/*
 * Mutable holder of what a load chain needs. AdChainRunner fills one instance per chain, and every
 * layer, including the bidding layer, reads that same object, so a later setter call is seen by
 * all of them. Fields start as null or 0 until set.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

/**
 * What a load chain is built with: the worker and its position, listener, context and params, the
 * position's strategy and type, the load's session and its priority.
 */
public class AdLoadParams {

    private AdWorker worker;
    private String positionId;
    /**
     * The callback target of the layers for load, failure and show failure; it may be null, and
     * the layers check for that before calling it.
     */
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams params;
    private String stgId;
    private int adPositionType;
    private String sessionId;
    /**
     * Stays 0 unless setPriority is called.
     */
    private int priority;

    public AdWorker getWorker() {
        return worker;
    }

    public void setWorker(AdWorker worker) {
        this.worker = worker;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public IAdListener2 getListener() {
        return listener;
    }

    public void setListener(IAdListener2 listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public void setParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
