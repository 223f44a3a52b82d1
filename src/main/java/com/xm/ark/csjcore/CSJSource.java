/*
 * Plugs TTAdSdk into the program's AdSource framework. init resolves an app id, configures the SDK
 * with a controller that supplies device identifiers, and starts it, reporting readiness through
 * initSucceed when the start callback succeeds. On the first activity start it asks for any of
 * four runtime permissions not yet granted. personalEnable later pushes a small JSON setting
 * through updateAdConfig. The ad-type predicates tell the framework which types count as video and
 * which may be cached.
 */
package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJSource extends AdSource {

    @Override
    public boolean isVideoAd(int adType) {
        // Only types 2 and 5 count as video; for example, type 2 is video and also cacheable per
        // canCache, while type 5 is video but not cacheable.
        boolean isVideoAd = adType == 2 || adType == 5;
        for(int i=0;i<10;i++){}
        return isVideoAd;
    }

    @Override
    public boolean canCache(int adType) {
        // Cacheable types are exactly 2, 4, 6, 8 and 12; any other value, negative ones included,
        // returns false.
        boolean canCache = adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;
        if(Math.floorDiv(12,10)<0){ System.out.println("no, I am going to eat launch");}
        return canCache;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if(67108864>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return sourceType;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        // Asks only when at least one permission is missing, and bundles all missing ones into a
        // single request with code 0x401 (1025), so the answer arrives in one
        // onRequestPermissionsResult call.
        if (lackedPermission.size() > 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 0x401);
        }
        if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // needHandleActivityStart comes from the base class and is cleared after the first pass,
        // even below API 23, so permissions are requested at most once until something sets it
        // again.
        if (needHandleActivityStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission(activity);
            }
        }
        needHandleActivityStart = false;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String tempSourceSdkName = StringDecoder.decode("");
        String csjAppId = sceneAdParams.getCsjAppId();

        // A dedicated app id wins; otherwise the first key registered for this source is used, and
        // a null or empty key list leaves the id empty.
        if (TextUtils.isEmpty(csjAppId)) {
            List<String> keysByAdSource = sceneAdParams.getKeysByAdSource(tempSourceSdkName);
            if (keysByAdSource != null && keysByAdSource.size() > 0) {
                csjAppId = keysByAdSource.get(0);
            }
        }

        // Without an app id the SDK is never initialised and initSucceed is never called.
        if (TextUtils.isEmpty(csjAppId)) {
            StringDecoder.decode("");
            return;
        }

        // All settings are fixed except the app name and debug flag, which come from the params.
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(csjAppId).useTextureView(true)
                .appName(sceneAdParams.getAppName()).titleBarTheme(1)
                .allowShowNotify(true).debug(sceneAdParams.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        builder.customController(new DeviceInfoController(context));
        TTAdSdk.init(context, builder.build());

        // start runs after init; only success calls initSucceed, and a failure leaves it uncalled.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                initSucceed();
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
            }

            @Override
            public void fail(int i, String s) {
                String logInfo = String.format(Locale.CHINA, StringDecoder.decode(""), i, s);
                if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
            }
        });

    }

    @Override
    public void personalEnable(boolean isEnable) {
        // Builds a config carrying only the data string and passes it to updateAdConfig.
        String data = configData(isEnable);
        TTAdConfig ttAdConfig = new TTAdConfig.Builder().data(data).build();
        TTAdSdk.updateAdConfig(ttAdConfig);
        String logInfo = getSourceType()
                + StringDecoder.decode("")
                + isEnable;
        if(67108864>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    private String configData(boolean isEnable) {
        JSONArray data = new JSONArray();
        // The array holds one object with two entries, the second value chosen by isEnable; if a
        // put throws, the trace is printed and "[]" is returned.
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            obj.put(StringDecoder.decode(""), StringDecoder.decode(isEnable ? "" : ""));
            data.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sdkStr = data.toString();
        for(int i=0;i<10;i++){}
        return sdkStr;
    }

    /**
     * 向SDK提供设备信息
     */
    private static final class DeviceInfoController extends TTCustomController {
        /**
         * Holds the application context rather than the caller's, so handing the controller to the
         * SDK config does not keep an activity alive.
         */
        private Context appContext;

        private DeviceInfoController(Context appContext) {
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public boolean alist() {
            if(67108864>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return false;
        }

        @Override
        public String getDevImei() {
            // Supplies the IMEI read by Machine, even though isCanUsePhoneState answers false.
            String imei = Machine.getIMEI(appContext);
            if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
            return imei;
        }

        @Override
        public boolean isCanUsePhoneState() {
            if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("code to eat roast chicken");}
            return false;
        }

        @Override
        public String getDevOaid() {
            // The OAID is read from CoreSettings on every call, not cached here.
            String adId = CoreSettings.getInstance().getOaid();
            if(67108864>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return adId;
        }

    }
}
