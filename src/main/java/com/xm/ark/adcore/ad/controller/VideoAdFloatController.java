/*
 * Deprecated, lazily created singleton whose tip methods have no effect. The context given to
 * getIns is ignored by the private constructor, and only the first successful call creates the
 * instance.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

@Deprecated
public class VideoAdFloatController {

    /**
     * Volatile so that an instance published under the lock is seen fully built by threads that
     * skip the lock.
     */
    private static volatile VideoAdFloatController sIns;

    private VideoAdFloatController(Context context) {
    }

    /**
     * Double-checked locking: the unsynchronised null check keeps later calls lock-free, and the
     * second check inside the lock stops two racing threads from each creating an instance.
     */
    public static VideoAdFloatController getIns(Context context) {
        if (null == sIns) {
            try {
                synchronized (VideoAdFloatController.class) {
                    if (null == sIns) {
                        sIns = new VideoAdFloatController(context);
                    }
                }
            } catch (Throwable e) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                // Rethrowing leaves sIns null, so a later call tries creation again.
                throw e;
            }
        }
        VideoAdFloatController instance = sIns;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }

    /**
     * 空实现
     */
    public void showTip(final String tip) {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 空实现
     */
    public void hideTip() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
