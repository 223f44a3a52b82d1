package com.xm.ark.base.beans.wx;

/**
 * The end of a WeChat payment: paid, or failed with a code and message.
 */
public interface IWXPayCallBack {

    void paySuccess();

    void payFail(int code, String msg);
}
