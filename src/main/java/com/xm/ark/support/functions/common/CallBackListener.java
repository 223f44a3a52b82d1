package com.xm.ark.support.functions.common;

/**
 * The success callback of a {@link com.xm.ark.support.functions.FunctionCoin} call, carrying its result.
 */
public interface CallBackListener<T> {

    void onSuccess(T t);
}
