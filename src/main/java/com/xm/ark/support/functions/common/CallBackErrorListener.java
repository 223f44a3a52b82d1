package com.xm.ark.support.functions.common;

/**
 * The failure callback of a {@link com.xm.ark.support.functions.FunctionCoin} call.
 */
public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
