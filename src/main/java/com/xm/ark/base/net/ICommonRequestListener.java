package com.xm.ark.base.net;

/**
 * Result of a request, handed on the UI thread by {@link NetRequestNotify}.
 */
public interface ICommonRequestListener<T> {

    void onSuccess(T t);

    void onFail(String msg);
}
