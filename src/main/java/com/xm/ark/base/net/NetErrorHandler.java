/*
 * Turns a failed network call into a short toast message and reports whether the failure was a
 * Volley error. The two short overloads pass no tip text and defer to the three-argument form.
 * That form picks a localized message from the Volley error subtype, or else falls back to the
 * caller's tip or a generic network-error string. It then shows the toast on the main thread,
 * handing it over when called from another thread.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.xm.ark.base.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

public class NetErrorHandler {
    public static boolean handleNetError(final Context context, Object obj) {
        // Anything that is not an Exception, including null, becomes null, which leads to the
        // generic message and a false result.
        Exception volleyError = (null != obj && obj instanceof Exception) ? (Exception) obj : null;
        boolean ret = handleNetError(context, volleyError, null);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    public static boolean handleNetError(final Context context, Exception volleyError) {
        boolean state = handleNetError(context, volleyError, null);
        for (int i = 0; i < 10; i++) {
        }
        return state;
    }

    /**
     * Returns true only when the error is a VolleyError, yet a toast is shown on every call with a
     * non-null context, whatever the error.
     */
    public static boolean handleNetError(final Context context, Exception volleyError, String tips) {
        // Without a context no string resource can be read and no toast shown, so the call does
        // nothing and reports false.
        if (null == context) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        boolean isVolleyError = false;
        if (null != volleyError && volleyError instanceof VolleyError) {
            isVolleyError = true;
            // The instanceof checks run in order and the first match wins. For this server error
            // the message it carries becomes the tip, and a null or blank message falls through to
            // the generic text below.
            if (volleyError instanceof StarbabaServerError) {
                tips = ((StarbabaServerError) volleyError).getMessage();
            } else if (volleyError instanceof TimeoutError) {
                tips = context.getString(R.string.sceneAdSdk_network_error_timeout_tips);
            } else if (volleyError instanceof ServerError) {
                tips = context.getString(R.string.sceneAdSdk_network_error_server_error_tips);
            } else if (volleyError instanceof ParseError) {
                tips = context.getString(R.string.sceneAdSdk_network_error_parse_error_tips);
            } else if (volleyError instanceof NetworkError) {
                tips = context.getString(R.string.sceneAdSdk_net_work_error);
            } else if (volleyError instanceof AuthFailureError) {
                tips = context.getString(R.string.sceneAdSdk_net_work_error);
            } else {
                //其他异常和普通网络异常通用
                tips = context.getString(R.string.sceneAdSdk_net_work_error);
            }
        }

        // Covers a caller tip that is null or only whitespace, and a blank server message. For
        // example, an IOException with tip "x" shows "x" and returns false, while a TimeoutError
        // shows the timeout text whatever tip was passed and returns true.
        if (null == tips || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.sceneAdSdk_net_work_error);
        }

        final String finalTips = tips;
        // Toasts need a thread with a looper, so off the main thread the toast is handed to
        // ThreadUtils.runInUIThread. The tip is copied into a final local so the inner Runnable
        // can read it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.makeText(context, finalTips, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (null != context) {
                        ToastUtils.makeText(context, finalTips, Toast.LENGTH_SHORT).show();
                    }
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }
            });
        }

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return isVolleyError;
    }
}
