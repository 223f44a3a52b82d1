package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.Keep;

/**
 * The ids one ad platform is set up with (app id, app key, app secret); a value set here
 * takes the place of the one the host passed in its params.
 */
@Keep
public class AdSourceIDConfig {

    public String appId;

    public String appKey;

    public String appSecret;
}
