package com.xm.ark.support.functions.withdraw.data;

/**
 * Why a withdraw request failed: a code and the request's error message.
 */
public class WithdrawError {

    private final int code;
    private final String message;

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
