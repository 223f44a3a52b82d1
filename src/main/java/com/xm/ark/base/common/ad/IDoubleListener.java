package com.xm.ark.base.common.ad;

/**
 * The answer of a reward double request: the doubled amount, or why it failed.
 */
public interface IDoubleListener {

    void onSuccess(int doubledNumber);

    void onFail(String error);
}
