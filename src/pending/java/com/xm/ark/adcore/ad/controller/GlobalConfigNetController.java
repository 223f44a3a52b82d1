/*
 * Sends a protobuf POST with the local operation count and the group-package support flag to a
 * host-3 endpoint. The response is converted into a GlobalConfigBean and passed to the caller's
 * listener. getNewUrl joins the host, the name from getFunName and a suffix, and fetchGlobalConfig
 * drives it. Failures go straight to the given error listener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;

import unnamed.AdOperationStats;

public class GlobalConfigNetController extends BaseNetController {
    private final static String funKey = StringDecoder.decode("");

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Supplies the function-name segment that getNewUrl places between the host and the
        // suffix.
        String funName = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }

    @Override
    protected String getNewUrl(String z) {
        // The URL is built from host 3, this controller's function name and the suffix z passed by
        // the caller.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), z);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    public void fetchGlobalConfig(final Response.Listener<GlobalConfigBean> listener,
                                  Response.ErrorListener errorListener) {
        String url = getNewUrl(StringDecoder.decode(""));

        // The operation count is cast to int to fit the protobuf field, so a count above the int
        // range would wrap.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AdOperationStats.getStats().getCount())
                .setSupportGroupPackages(CoreSettings.getSettings().isSupportGroupPackages());
        // The retry policy allows a 10 s timeout and one retry. With multiplier 1 the retry
        // timeout grows by its own size, giving 10 s and then 20 s.
        ProtobufNetRequest request = ProtobufNetRequest.requestBuilder(CoreSettings.getContext(),
                GlobalConfigBeanPb.Resp.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> {
                    // With a null listener the response is dropped without being converted.
                    if (listener != null) {
                        listener.onResponse(ConfigConverter.toGlobalConfigBean(response));
                    }
                    for (int i = 0; i < 10; i++) {}
                }).Fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1))
                .build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


}
