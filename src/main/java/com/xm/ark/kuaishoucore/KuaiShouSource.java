/*
 * Registers one ad source with the framework. getSourceType names it, init reads the app id and
 * keys from SceneAdParams and starts KsAdSDK, and personalEnable forwards the recommendation
 * switch to that SDK. init calls initSucceed only after KsAdSDK.init returns, and it returns early
 * without starting the SDK when no app id can be found. The source reports that no ad type can be
 * cached and that only types 1 and 2 are video.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.utils.device.Machine;

import java.util.List;

public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }

    @Override
    public void init(final Context context, SceneAdParams sceneAdParams) {
        // This is the key used to look up fallback app ids in the per-source key lists.
        String sourceId = StringDecoder.decode("");
        String kuaiShouAppId = sceneAdParams.getKuaiShouAppId();
        String kuaiShouAppKey = sceneAdParams.getkuaiShouAppKey();
        String kuaiShouAppWebKey = sceneAdParams.getkuaiShouAppWebKey();
        // Fall back to the first key configured for this ad source
        if (TextUtils.isEmpty(kuaiShouAppId)) {
            // Only the first entry is taken: a list of [a, b] gives app id a, while a null or
            // empty list leaves the id empty.
            List<String> sourceIdList = sceneAdParams.getKeysByAdSource(sourceId);
            if (sourceIdList != null && sourceIdList.size() > 0) {
                kuaiShouAppId = sourceIdList.get(0);
            }
        }
        // Without an app id, KsAdSDK.init is never called and initSucceed is skipped.
        if (TextUtils.isEmpty(kuaiShouAppId)) {
            StringDecoder.decode("");
            return;
        }

        // A null app key or web key is passed as an empty string, so the builder never receives
        // null; the app name and debug flag come straight from the params.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(kuaiShouAppId)
                .appName(sceneAdParams.getAppName())
                .showNotification(true) // 弹出application的推送
                .debug(sceneAdParams.isDebug()) // 开启sdk的debug日志
                .appKey(kuaiShouAppKey == null ? "" : kuaiShouAppKey)
                .appWebKey(kuaiShouAppWebKey == null ? "" : kuaiShouAppWebKey)
                .customController(new KsCustomController() {
                    // Each can... method returns false, so the SDK is told not to read installed
                    // packages, phone state or OAID by itself, while the get... methods hand it
                    // identifiers the app already collects.
                    @Override
                    public boolean canReadInstalledPackages() {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        return false;
                    }
                    @Override
                    public boolean canUsePhoneState() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return false;
                    }
                    @Override
                    public String getImei() {
                        // Uses the context captured from init, so the IMEI comes from Machine
                        // rather than being read by the SDK.
                        String imei = Machine.getIMEI(context);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return imei;
                    }
                    @Override
                    public String getAndroidId() {
                        String androidId = Machine.getAndroidId(context);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return androidId;
                    }
                    @Override
                    public String getOaid() {
                        // The OAID comes from the shared CoreSettings singleton; whatever value it
                        // holds when the SDK asks is returned unchanged.
                        String oaid = CoreSettings.getInstance().getOaid();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return oaid;
                    }

                    @Override
                    public boolean canUseOaid() {
                        for (int i = 0; i < 10; i++) {}
                        return false;
                    }
                })
                .build());
        // This is reached only after KsAdSDK.init returns normally; an exception there skips it.
        initSucceed();
    }

    /**
     * No ad type from this source is cached, whatever adType is passed.
     */
    @Override
    public boolean canCache(int adType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Only types 1 and 2 count as video; for example, 3 gives false.
        boolean isVideo = adType == 1
                || adType == 2;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isVideo;
    }

    @Override
    public void personalEnable(boolean enable) {
        // The base class is updated first, then the same flag goes to KsAdSDK so both hold the
        // same setting.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
