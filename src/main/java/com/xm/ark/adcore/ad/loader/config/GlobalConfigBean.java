package com.xm.ark.adcore.ad.loader.config;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The SDK's global config from the server: which statistics events are not uploaded, and whether
 * only the special group uploads statistics (1 = yes).
 */
@Keep
public class GlobalConfigBean {

    public List<String> filterUploadEventList;

    public int onlySpecialGroupUploadStatistics;
}
