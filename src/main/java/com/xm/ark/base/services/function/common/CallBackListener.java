package com.xm.ark.base.services.function.common;

/**
 * The success callback of a {@link com.xm.ark.base.services.function.FunctionInnerBuy} call, carrying its result.
 */
public interface CallBackListener<T> {

    void onSuccess(T t);
}
