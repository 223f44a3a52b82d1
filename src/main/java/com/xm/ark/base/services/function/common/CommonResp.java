package com.xm.ark.base.services.function.common;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.StarbabaServerError;

/**
 * Why a {@link com.xm.ark.base.services.function.FunctionInnerBuy} call failed: a code and a
 * message; a server error keeps the server's code, any other request error is -1.
 */
public class CommonResp {

    private int code;
    private String message;

    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static CommonResp dealByVolleyError(VolleyError error) {
        if (error instanceof StarbabaServerError) {
            return new CommonResp(((StarbabaServerError) error).getErrorCode(), error.getMessage());
        }
        return new CommonResp(-1, "");
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
