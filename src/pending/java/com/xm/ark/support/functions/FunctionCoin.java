/*
 * Static entry points for coin operations and withdrawal. Each call passes its arguments and the
 * caller's success and error listeners straight to the CoinProvider singleton, fetching the
 * instance afresh, so no state is kept here. The add and subtract calls turn a zero amount into
 * null before delegating. The two launch methods build a nested JSON command and hand it to
 * CoreSettings.launch.
 */
package com.xm.ark.support.functions;

import android.content.Context;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionCoin {

    /**
     * 初始化生成海币
     */
    public static void generateCoin(String userId, int coinType, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener) {
        // The listener gets a raw JSONObject rather than a typed bean.
        CoinProvider.getInstance().generateCoin(userId, coinType, listener, errorListener);
    }

    /**
     * 添加海币
     * @param userId
     * @param coinType
     * @param listener
     * @param errorListener
     */
    public static void addCoin(String userId, int coinType, double coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        // Shorthand for the overload below, with no custom remark (null).
        addCoin(userId, coinType, coin, null, listener, errorListener);
    }

    public static void addCoin(String userId, int coinType, double coin, String custom_remark, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        // A zero amount is sent as null rather than 0.0, so the provider gets no explicit amount.
        // For example, coin 0 passes null, while coin 5 passes 5.0 boxed.
        if (coin == 0) {
            CoinProvider.getInstance().addCoin(userId, coinType, null, custom_remark, listener, errorListener);
        } else {
            CoinProvider.getInstance().addCoin(userId, coinType, coin, custom_remark, listener, errorListener);
        }
    }


    /**
     * 扣除海币
     * @param userId
     * @param coinType
     * @param listener
     * @param errorListener
     */
    public static void subtractCoin(String userId, int coinType, double coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        // Same zero-to-null rule as addCoin; negative values are passed on unchanged.
        if (coin == 0) {
            CoinProvider.getInstance().subtractCoin(userId, coinType, null, listener, errorListener);
        } else {
            CoinProvider.getInstance().subtractCoin(userId, coinType, coin, listener, errorListener);
        }
    }

    /**
     * 启动海币提现空界面
     * @param context
     */
    public static void launchWithDrawActivity(Context context, String signUserId) {
        try {
            // The outer object carries a fixed command entry plus the parameter object, which
            // holds the target URL and a flag.
            JSONObject json = new JSONObject();
            JSONObject parameterInfo = new JSONObject();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // The parameter object is attached before it is filled; org.json keeps the reference,
            // so the later puts still appear in the serialized string.
            json.put(StringDecoder.decode(""), parameterInfo);
            // The URL is host2, a fixed path and the user id joined by string concatenation, so a
            // null signUserId becomes the text null.
            parameterInfo.put(StringDecoder.decode(""), NetSeverUtils.getHost2() + StringDecoder.decode("") + signUserId);
            parameterInfo.put(StringDecoder.decode(""), true);
            CoreSettings.launch(context, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动海币提现空弹框
     * @param context
     */
    public static void launchWithDrawDialog(Context context, String signUserId) {
        try {
            JSONObject json = new JSONObject();
            JSONObject parameterInfo = new JSONObject();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), parameterInfo);
            parameterInfo.put(StringDecoder.decode(""), NetSeverUtils.getHost2() + StringDecoder.decode("") + signUserId);
            // Apart from the decoded constants, this differs from launchWithDrawActivity only in
            // this last value: the integer 1 rather than the boolean true.
            parameterInfo.put(StringDecoder.decode(""), 1);
            CoreSettings.launch(context, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void getCoinConfig(String userId, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener) {
        // Fetches the config for one user, unlike getCoinConfigList, which takes no user id and
        // returns every type.
        CoinProvider.getInstance().getCoinConfig(userId, listener, errorListener);
    }


    /**
     * 获取海币类型列表
     * @param listener
     * @param errorListener
     */
    public static void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getCoinConfigList(listener, errorListener);
    }

    /**
     * 获取用户海币信息
     * @param userId
     * @param listener
     * @param errorListener
     */
    public static void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getUserCoinInfo(userId, listener, errorListener);
    }

    /**
     * 获取用户的海币详情信息
     * @param userId
     * @param listener
     * @param errorListener
     */
    public static void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // Detail records come back as an untyped JSONArray, and parsing is left to the listener.
        CoinProvider.getInstance().getUserCoinDetailInfo(userId, listener, errorListener);
    }

    /**
     * 获取用户提现列表
     * @param userId
     * @param listener
     * @param errorListener
     */
    public static void getWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getWithdrawList(userId, listener, errorListener);
    }

    /**
     * 获取用户全部提现列表
     * @param userId
     * @param listener
     * @param errorListener
     */
    public static void getAllWithdrawList(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        // Takes the same arguments as getWithdrawList and differs only in the provider method it
        // calls.
        CoinProvider.getInstance().getAllWithdrawList(userId, listener, errorListener);
    }

    /**
     * 申请提现指定的提现项
     * @param userId
     * @param withdrawId
     * @param listener
     * @param errorListener
     */
    public static void withdrawApplyWithdrawId(String userId, String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        // Overload without a type; the overload below adds an int type ahead of the user id and
        // passes it on to the provider.
        CoinProvider.getInstance().withdrawApplyWithdrawId(userId, withdrawId, listener, errorListener);
    }

    /**
     * 按类型申请提现指定的提现项
     * @param type
     * @param userId
     * @param withdrawId
     * @param listener
     * @param errorListener
     */
    public static void withdrawApplyWithdrawId(int type, String userId, String withdrawId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().withdrawApplyWithdrawId(type, userId, withdrawId, listener, errorListener);
    }
}
