package com.xm.ark.adcore.ad.data;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * What the app may know of a loaded ad: its platform and kind, position, session, strategy, ecpm,
 * the app it advertises, and whether its reward was earned.
 */
public class AdInfoData {

    private String sourceType;
    private AdSourceType adSourceType;
    private int positionType;
    private String positionId;
    private String sessionId;
    private String stgId;
    private double ecpm;
    private boolean stimulated;
    private Boolean sameResource;
    private String packageName;

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setStimulated(boolean stimulated) {
        this.stimulated = stimulated;
    }

    public void setSameResource(Boolean sameResource) {
        this.sameResource = sameResource;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
