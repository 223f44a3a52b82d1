/*
 * Gives other modules the host's SDK setup. Most methods only return a setting, id or flag;
 * launch, trackError and trackEvent act instead. Two methods have odd names, getAk and getSk, and
 * their meaning is not shown.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import java.util.List;

/**
 * The ad SDK's own service: the SDK settings, device ids and event tracking that the other modules read.
 */
public interface IModuleSceneAdService extends IModuleService {

    String getMidInfoDeviceId();

    String getAgreementPageUrl();

    String getCurChannel();

    boolean isOnlyPreInit();

    boolean isDebug();

    String getDeviceId();

    String getOaId();

    String getStartFrom();

    String getAk();

    String getSk();

    /**
     * Returns a class, not an instance, so the caller must create the IThirdPartyStatistics itself
     * before calling execUpload; the host names it in its params.
     */
    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    String getPrdId();

    String getCdId();

    boolean isSceneAdParamEmpty();

    boolean isTest();

    int getAppPversionCode();

    int getAppVersionCode();

    String getPolicyPageUrl();

    void launch(Context context, String openId);

    String getActivityChannel();

    boolean isUseLocalAndroid();

    boolean isDisableAndroidId();

    IWxLoginCallback getWxLoginCallback();

    void trackError(JSONObject callbackObject);

    void trackEvent(String eventName, JSONObject jsonObject);

    int getSDKVersionCode();

    String getSDKVersionName();

    List<String> getFilterUploadEventList();

    boolean onlySpecialGroupUploadStatistics();

    boolean hasCsjUroiSdkInit();

    int getNetMode();

    JSONObject getRequestHeader();

    String getShumeiDeviceId();
}
