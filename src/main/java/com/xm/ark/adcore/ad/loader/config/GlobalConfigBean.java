package com.xm.ark.adcore.ad.loader.config;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The SDK's global config from the server: which statistics events are not uploaded, whether
 * only the special group uploads statistics (1 = yes), and which ad positions are closed.
 */
@Keep
public class GlobalConfigBean {

    public List<String> filterUploadEventList;

    public int onlySpecialGroupUploadStatistics;

    public List<String> closePositionList;

    /** The list as one comma-separated line (for the log), or "" for none. */
    public static String listToString(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }
}
