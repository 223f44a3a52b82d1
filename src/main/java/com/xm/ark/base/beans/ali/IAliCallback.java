package com.xm.ark.base.beans.ali;

/**
 * The end of an Alipay sign-in: the account it bound, or why it failed.
 */
public interface IAliCallback {

    void onLoginSuccessful(AliLoginResult result);

    void onLoginFailure(String msg);
}
