// Stand-in for the CSJ (Pangle) ad SDK's privacy controller (not served): what the SDK may read
// from the device.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean alist() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
