/*
 * Pairs an int error code with a message string, settable through the constructor or the setters,
 * and prints both in toString.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

@Keep
public class ErrorInfo {

    // 错误 code
    @Keep
    private int code;
    // 错误描述
    @Keep
    private String message;

    public ErrorInfo() {

    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Keep
    public int getCode() {
        return code;
    }

    @Keep
    public String getMessage() {
        return message;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Wraps code and message between two helper-supplied strings and closes with a quote and a
        // brace. A null message prints as the text null.
        String errorInfo = com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + code
                + com.calvevan.app.u76d2u79c9u8497.岫焧靳徐雉("") + message + '\'' + '}';
        return errorInfo;
    }
}
