package com.xm.trafficchonglang.bean;

import androidx.annotation.Keep;

/**
 * Answer of the IP lookup: code 1 means data holds the address's province, city and ISP.
 */
@Keep
public class IpResultData {
    private int code;
    private IpData data;

    public int getCode() {
        return code;
    }

    public IpData getData() {
        return data;
    }

    @Keep
    public static class IpData {
        private String province;
        private String city;
        private String isp;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getIsp() {
            return isp;
        }
    }
}
