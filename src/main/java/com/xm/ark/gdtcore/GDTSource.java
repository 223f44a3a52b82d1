/*
 * Registers the com.qq.e ad SDK as an AdSource. It reports a fixed type and version, and which ad
 * styles are cacheable or video. init resolves an app id, applies the SDK's global settings and
 * starts it. The appId it stores is what getAppId later returns, so that is null before init. On
 * activity start it requests any missing runtime permissions, and personalEnable passes privacy
 * consent to the SDK.
 */
package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

public class GDTSource extends AdSource {
    private String appId;

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public int getVersionCode() {
        return 23150;
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean canCache(int adStyle) {
        // Only style 6 may be cached; style 12 counts as video below but is not cacheable.
        return adStyle == 6;
    }

    @Override
    public boolean isVideoAd(int adStyle) {
        return adStyle == 6 || adStyle == 12;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String sourceKey = StringDecoder.decode("");
        // An id given in the params wins; otherwise the first key registered for this source is
        // used, and a null or empty list leaves appId empty.
        appId = sceneAdParams.getGdtAppId();
        if (TextUtils.isEmpty(appId)){
            List<String> keys = sceneAdParams.getKeysByAdSource(sourceKey);
            if (keys != null && keys.size() > 0){
                appId = keys.get(0);
            }
        }
        // Without an id the SDK is not started and initSucceed is never called.
        if (TextUtils.isEmpty(appId)){
            StringDecoder.decode("");
            return;
        }

        // 初始化广点通
        //关闭广点通应用安装监听
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        //启用多进程
        MultiProcessFlag.setMultiProcess(true);
        // Reached only after GDTAdSdk.init has run with a non-empty id, so success is reported
        // only for a started SDK.
        initSucceed();
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
            // checkSelfPermission and requestPermissions exist only from API 23, which is why this
            // call is guarded and the method carries @TargetApi.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果6.0及以上。请求权限
                checkAndRequestPermission(activity);
            }
    }
    @Override
    public void personalEnable(boolean allow) {
        // Consent goes straight to the SDK's global setting; this class keeps no copy of it.
        GlobalSetting.setAgreePrivacyStrategy(allow);
        String scope = getSourceType() + StringDecoder.decode("") + allow;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity context) {
        // 检查该权限是否已经获取
        List<String> permissions = new ArrayList<>();
        if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(""));
        }

        if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(""));
        }

        if (context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(StringDecoder.decode(""));
        }

        // A request is made only when at least one permission is missing; 1024 is the request code
        // the activity gets back in onRequestPermissionsResult.
        if (permissions.size() > 0) {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            context.requestPermissions(array, 1024);
        }

    }

    public String getAppId() {
        String logTag = getSourceType() + StringDecoder.decode("") + appId;
        return appId;
    }



}
