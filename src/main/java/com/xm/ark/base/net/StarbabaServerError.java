/*
 * A Volley error that carries a result code and message from the server. StarbabaJsonObjectRequest
 * fills in both when an envelope's code differs from its success code.
 */
package com.xm.ark.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {

    private int mErrorCode;
    private String mMessage;

    private int mStatus;

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * Returns only the text set through setMessage and ignores any message given to a String
     * constructor, so it is null until setMessage is called.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public StarbabaServerError() {
        super();
    }

    public StarbabaServerError(NetworkResponse response) {
        super(response);
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public StarbabaServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public StarbabaServerError(Throwable cause) {
        super(cause);
    }
}
