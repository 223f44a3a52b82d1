/*
 * Plain holder for three strings (mobile, province, carrier), each with a getter and setter. @Keep
 * stops code shrinking from removing or renaming it, which matters if the class is filled by
 * reflection.
 */
package com.xm.trafficchonglang.bean;

import androidx.annotation.Keep;

@Keep
public class MobileData {
    /**
     * If the class is mapped by reflection, field names act as keys, so renaming one changes which
     * value lands in it.
     */
    private String mobile;
    private String province;
    private String carrier;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;

    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;

    }
}
