package com.xm.ark.base.beans.ali;

/**
 * The end of an Alipay payment: paid, or failed with a code and message.
 */
public interface IAliPayCallBack {

    void paySuccess();

    void payFail(int code, String msg);
}
