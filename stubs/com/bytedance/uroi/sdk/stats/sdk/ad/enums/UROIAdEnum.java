// Stand-in for ByteDance's UROI statistics SDK (not served): only the ad operations the ad loaders
// report by name.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum Operate {
        ad_request,
        ad_fill,
        ad_show,
        ad_click
    }
}
