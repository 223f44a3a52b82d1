/*
 * Fetches position and ad configuration from a host-3 endpoint. Three methods post JSON through
 * SecurityNetRequest and hand back the raw JSONObject. fetchAdConfig builds a protobuf
 * AdConfigRequest from PositionConfigParams plus local state: network type, operation count, any
 * stored pre-strategy id and cached SDK info. It then converts the reply into a
 * PositionConfigBean. Each method picks one of two URL suffixes, depending on whether group
 * packages are supported.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.loader.cache.AdConfigManager;
import com.xm.ark.adcore.ad.loader.AdCacheManager;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;

import org.json.JSONObject;

import unnamed.NetworkTypeUtils;
import unnamed.AdOperationStats;

public class PositionConfigNetController extends BaseNetController {
    private final static String funKey = StringDecoder.decode("");

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return funName;
    }

    @Override
    protected String getNewUrl(String z) {
        // The URL is built from host 3, the name from getFunName and the suffix z.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), z);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return url;
    }

    public void fetchPositionConfig(final Response.Listener<JSONObject> listener,
                                    final Response.ErrorListener errorListener) {
        // The suffix depends on the group-package setting, so the same call reaches a different
        // endpoint when that setting changes.
        String url = CoreSettings.getSettings().isSupportGroupPackages() ?
                getNewUrl(StringDecoder.decode("")) :
                getNewUrl(StringDecoder.decode(""));

        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries only the operation count. Any exception while building or sending
            // is wrapped in a VolleyError for errorListener, which is called directly here and
            // must not be null.
            jsonObject.put(StringDecoder.decode(""), AdOperationStats.getStats().getCount());

            // Timeout starts at 30 s with up to 3 retries. Multiplier 1 doubles it each time: 30,
            // 60, 120, then 240 s.
            SecurityNetRequest request = SecurityNetRequest.requestBuilder(CoreSettings.getContext())
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                    .build();
            request.request();
        } catch (Exception throwable) {
            errorListener.onErrorResponse(new VolleyError(throwable));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void fetchPositionConfigSimple(final Response.Listener<JSONObject> listener,
                                          final Response.ErrorListener errorListener) {

        String url = CoreSettings.getSettings().isSupportGroupPackages() ?
                getNewUrl(StringDecoder.decode("")) :
                getNewUrl(StringDecoder.decode(""));

        // Sends an empty JSON body with no operation count. With no try/catch here, build failures
        // reach the caller rather than errorListener.
        JSONObject jsonObject = new JSONObject();

        SecurityNetRequest request = SecurityNetRequest.requestBuilder(CoreSettings.getContext())
                .Url(url)
                .Json(jsonObject)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();
        request.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void fetchPositionConfigLegacy(final Response.Listener<JSONObject> listener,
                                          final Response.ErrorListener errorListener) {

        String url = CoreSettings.getSettings().isSupportGroupPackages() ?
                getNewUrl(StringDecoder.decode("")) :
                getNewUrl(StringDecoder.decode(""));

        // Builds the same request as fetchPositionConfigSimple: empty body, same URL choice and
        // same retry policy.
        JSONObject jsonObject = new JSONObject();

        SecurityNetRequest request = SecurityNetRequest.requestBuilder(CoreSettings.getContext())
                .Url(url)
                .Json(jsonObject)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0f))
                .build();
        request.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 拉取广告配置
     *
     * @param request       请求参数
     * @param listener      结果监听
     * @param errorListener 错误监听
     */
    public void fetchAdConfig(PositionConfigParams request,
                              final Response.Listener<PositionConfigBean> listener,
                              final Response.ErrorListener errorListener) {
        String url = CoreSettings.getSettings().isSupportGroupPackages() ?
                getNewUrl(StringDecoder.decode("")) :
                getNewUrl(StringDecoder.decode(""));

        // toNonNullString guards position, session id and network type, because protobuf setters
        // reject null. Real-time bidding is always requested, and the operation count is cast to
        // int.
        AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtobufUtils.toNonNullString(request.getPositionId()))
                .setSessionId(ProtobufUtils.toNonNullString(request.getSessionId()))
                .setRealtimeBid(true)
                .setNetworkType(ProtobufUtils.toNonNullString(NetworkTypeUtils.getNetworkType(CoreSettings.getContext())))
                .setOperationCount((int) AdOperationStats.getStats().getCount())
                .setRealTimeBidType(request.getRealTimeBidType());

        // A pre-strategy id is sent only when AdConfigManager holds one for this position.
        // Otherwise the field keeps its protobuf default.
        if (AdConfigManager.hasPreStgId(request.getPositionId())) {
            builder.setPreStgId(ProtobufUtils.toNonNullString(AdConfigManager.getPreStgId(request.getPositionId())));
        } else {
            String cacheKey = StringDecoder.decode("") + request.getPositionId();
            String ecpmCache = StringDecoder.decode("") + request.getPositionId() + StringDecoder.decode("");
        }
        AdCacheManager.CachedAdInfo cachedAdInfo = AdCacheManager.getCachedAdInfo(StringDecoder.decode(""));
        // Bid support is flagged only when cached info exists with sdkVersion at least 220. For
        // example, 219 or a missing entry leaves the flag unset.
        if (cachedAdInfo != null && cachedAdInfo.sdkVersion >= 220) {
            builder.setBidSupport(true);
        }

        // A strategy type of zero or below is left out, so the server sees the protobuf default.
        if (request.getStgType() > 0){
            builder.setStgType(request.getStgType());
        }

        //请求配置时带上本地缓存价格
        if (request.getCachePrice() != null) {
            // A null cache price leaves the field unset, not zero.
            builder.setCachePrice(request.getCachePrice());
        }

        if (request.getMaxBidEcpmMap() != null) {
            // putAll merges every entry of the max-bid map into the request, with later keys
            // replacing earlier ones.
            builder.putAllMaxBidEcpmMap(request.getMaxBidEcpmMap());
        }

        // No retry policy is set here, so this request uses whatever default ProtobufNetRequest
        // applies.
        ProtobufNetRequest protobufNetRequest = ProtobufNetRequest.requestBuilder(CoreSettings.getContext(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(response -> {
                    // A null listener makes the response be dropped without conversion. Errors
                    // still go to errorListener.
                    if (listener != null) {
                        listener.onResponse(ConfigConverter.toPositionConfigBean(response));
                    }
                    for (int i1 = 0; i1 < 10; i1++) {}
                }).Fail(errorListener)
                .build();
        protobufNetRequest.request();
        for (int i = 0; i < 10; i++) {}
    }
}
