/*
 * Wraps a numeric code and a message as a plain response value, and dealByVolleyError turns a
 * Volley error into one. A StarbabaServerError keeps its own error code and message, while any
 * other error becomes code -1 with an empty message. Callers can therefore branch on the code
 * without inspecting the error type.
 */
package com.xm.ark.support.functions.common;

import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.StarbabaServerError;

@Keep
public class CommonResp {

    @Keep
    private int code;
    @Keep
    private String message;

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A null error fails the instanceof test, so it takes the -1 branch instead of throwing.
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof StarbabaServerError) {
            // The message comes from Throwable.getMessage and may be null if the error was built
            // without one.
            CommonResp resp = new CommonResp(((StarbabaServerError) error).getErrorCode(), error.getMessage());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return resp;
        }
        // -1 with an empty string stands for any error that carries no server code, for example a
        // plain VolleyError.
        CommonResp resp = new CommonResp(-1, "");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return resp;
    }

    @Keep
    public int getCode() {
        int code1 = code;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code1;
    }

    @Keep
    public String getMessage() {
        String message1 = message;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return message1;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
        for (int i = 0; i < 10; i++) {
        }
    }

}
