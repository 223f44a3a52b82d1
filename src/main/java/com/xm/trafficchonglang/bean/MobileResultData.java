package com.xm.trafficchonglang.bean;

import androidx.annotation.Keep;

/**
 * Answer of the phone-number lookup: code 1 means data holds the number's province and carrier,
 * any other code comes with msg.
 */
@Keep
public class MobileResultData {
    private int code;
    private String msg;
    private MobileData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public MobileData getData() {
        return data;
    }
}
