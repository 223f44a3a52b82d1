/*
 * Delivers request outcomes to an ICommonRequestListener by posting onSuccess or onFail through
 * ThreadUtils.runInUIThread, so code running on worker threads can report to listeners that touch
 * the UI. A null listener makes either call do nothing.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class NetRequestNotify {

    /**
     * The result t is captured as given and passed to onSuccess when the runnable runs.
     */
    public static <T> void success(final ICommonRequestListener<T> requestListener,
                                   final T t) {
        if (requestListener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onSuccess(t);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Takes the raw listener type, so a listener of any result type can receive the failure
     * message.
     */
    public static void error(final ICommonRequestListener requestListener, final String msg) {
        if (requestListener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    requestListener.onFail(msg);
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });
        }

        for (int i = 0; i < 10; i++) {
        }
    }
}
