// Stand-in for the Kuaishou ad SDK's privacy controller (not served): what the SDK may read from
// the device.
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public String getImei() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean canUseOaid() {
        return true;
    }
}
