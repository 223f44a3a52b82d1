/*
 * Sends coin requests to the server as JSON POSTs, each built inside a try that logs and drops any
 * exception, so a failed build reaches neither listener. getUserCoinInfo and the balance-changing
 * calls go through SecurityNetRequest; the other calls use the builder inherited from
 * BaseNetController with plain fields. addCoin and subtractCoin first put their fields into an
 * inner object, including a value from nextSeed and the amount rounded to three decimals by
 * roundHalfUpCoin. They then AES-encrypt that object and send the result as the only field of the
 * outer body. The seed is state of each instance, so every request from one controller advances
 * the same counter.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 积分调用的网络请求
 */
public class CoinNetController extends BaseNetController {

    /**
     * Running counter mixed into each encrypted body; it starts from wall-clock millis plus a
     * random UUID hash, so separate instances start from different values.
     */
    private long seed;

    {
        // The instance initializer runs before the constructor body on each construction.
        seed = System.currentTimeMillis() + UUID.randomUUID().hashCode();
    }

    /**
     * Adds the current System.nanoTime to seed and returns the new sum; for example seed 1000 and
     * nanoTime 50 give 1050, which is also the base for the next call. Long overflow wraps without
     * error.
     */
    private long nextSeed() {
        seed += System.nanoTime();
        return seed;
    }

    protected CoinNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * The body is an empty JSON object, so the path alone selects the operation.
     */
    public void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            requestBuilder().Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCoinConfig(String currencyCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            // Android's JSONObject.put removes the key when the value is null, so a null
            // currencyCode leaves the field out.
            json.put(StringDecoder.decode(""), currencyCode);
            requestBuilder().Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void generateCoin(String deviceId, int currencyType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            // Sends currencyType and deviceId as plain, unencrypted fields.
            json.put(StringDecoder.decode(""), currencyType);
            json.put(StringDecoder.decode(""), deviceId);
            requestBuilder().Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getUserCoinInfo(String deviceId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceId);
            // Unlike the other read calls, this goes through SecurityNetRequest, using mContext
            // from the base class.
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getUserCoinDetailInfo(String deviceId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), deviceId);
            requestBuilder().Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * amount and exchangeRate are optional: null leaves them out of the body. A null string
     * argument also drops its key, because JSONObject.put removes the key for a null value.
     */
    public void addCoin(String deviceId, int currencyType, Double amount, String bizRemark, Double exchangeRate,
                        String scene, String source_item, String source_desc, String source_remark,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), currencyType);
            if (null != amount) {
                // The amount goes out as a BigDecimal string with three decimals; for example
                // 1.23456 becomes "1.235" and 0.1 becomes "0.100".
                data.put(StringDecoder.decode(""), roundHalfUpCoin(amount).toString());
            }
            data.put(StringDecoder.decode(""), bizRemark);
            if (null != exchangeRate) {
                // Sent as a JSON number and not rounded, unlike amount.
                data.put(StringDecoder.decode(""), exchangeRate.doubleValue());
            }
            data.put(StringDecoder.decode(""), source_desc);
            data.put(StringDecoder.decode(""), scene);
            data.put(StringDecoder.decode(""), source_remark);
            data.put(StringDecoder.decode(""), source_item);
            data.put(StringDecoder.decode(""), deviceId);
            // The seed makes two calls with the same arguments produce different plaintext before
            // encryption.
            data.put(StringDecoder.decode(""), nextSeed());
            StringDecoder.decode("");
            String plainText = StringDecoder.decode("") + data.toString();
            // Only the encrypted string of data is sent; the outer object holds it as its single
            // field.
            json.put(StringDecoder.decode(""), AESUtils.encrypt(data.toString()));
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Short form: the encrypted data holds only currencyType, the rounded amount, deviceId and the
     * seed.
     */
    public void addCoin(String deviceId, int currencyType, Double amount,
                        Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), currencyType);
            if (null != amount) {
                data.put(StringDecoder.decode(""), roundHalfUpCoin(amount).toString());
            }
            data.put(StringDecoder.decode(""), deviceId);
            data.put(StringDecoder.decode(""), nextSeed());
            StringDecoder.decode("");
            String plainText = StringDecoder.decode("") + data.toString();
            json.put(StringDecoder.decode(""), AESUtils.encrypt(data.toString()));
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same encrypted body layout as the short addCoin.
     */
    public void subtractCoin(String deviceId, int currencyType, Double amount,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String urlText = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(""), currencyType);
            if (null != amount) {
                data.put(StringDecoder.decode(""), roundHalfUpCoin(amount).toString());
            }
            data.put(StringDecoder.decode(""), deviceId);
            data.put(StringDecoder.decode(""), nextSeed());
            json.put(StringDecoder.decode(""), AESUtils.encrypt(data.toString()));
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(urlText)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * new BigDecimal(double) takes the exact binary value of coin, so a decimal that looks like a
     * tie may round down; toString keeps trailing zeros, giving "0.100" for 0.1.
     */
    public BigDecimal roundHalfUpCoin(final double coin) {
        return new BigDecimal(coin).setScale(3, BigDecimal.ROUND_HALF_UP);
    }
}
