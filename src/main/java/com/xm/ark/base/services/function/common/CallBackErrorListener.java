package com.xm.ark.base.services.function.common;

/**
 * The failure callback of a {@link com.xm.ark.base.services.function.FunctionInnerBuy} call.
 */
public interface CallBackErrorListener {

    void onError(CommonResp resp);
}
