package com.xm.ark.base.log;

import com.calvevan.app.StringDecoder;

/**
 * The SDK's log switches: each names the tag text that its log lines carry. The host enables some
 * through {@code SceneAdParams.logConfig}; {@link LogManagement} keeps the others quiet. The tag texts
 * are hidden like the SDK's other strings.
 */
public enum LogConfigE {
    USER_TAG(StringDecoder.decode("")),
    AD_LOAD(StringDecoder.decode("")),
    AUTO_AD_LOAD(StringDecoder.decode("")),
    HIGH_ECPM(StringDecoder.decode("")),
    AD_SOURCE(StringDecoder.decode("")),
    AD_STATIST_LOG(StringDecoder.decode("")),
    AD_STAT_UPLOAD_TAG(StringDecoder.decode("")),
    RECORD_AD_SHOW_COUNT(StringDecoder.decode("")),
    NET_REQUEST(StringDecoder.decode("")),
    INNER_SENSORS_DATA(StringDecoder.decode("")),
    WIND_CONTROL(StringDecoder.decode("")),
    BEHAVIOR(StringDecoder.decode("")),
    PUSH(StringDecoder.decode("")),
    AD_LOADER_INTERCEPT(StringDecoder.decode("")),
    AD_CACHE_NOTIFY(StringDecoder.decode("")),
    AD_CACHE_POOL(StringDecoder.decode(""));

    private final String value;

    LogConfigE(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
