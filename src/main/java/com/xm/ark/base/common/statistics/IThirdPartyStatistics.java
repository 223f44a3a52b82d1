package com.xm.ark.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * A statistics channel of a third party that the host names in its params
 * ({@code SceneAdParams.thirdPartyStatisticsClass}): it uploads one page event.
 */
public interface IThirdPartyStatistics {

    void execUpload(Context ctx, String pageId, JSONObject aim);
}
