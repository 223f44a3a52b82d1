package com.xm.wifi.safedetect.data;

/**
 * One item of the WiFi safety check: what it checks, and whether its check is done.
 */
public class DetectItem {

    private final String name;
    private boolean detected;

    public DetectItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isDetected() {
        return detected;
    }

    public void setDetected(boolean detected) {
        this.detected = detected;
    }
}
