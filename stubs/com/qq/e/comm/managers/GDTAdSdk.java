// Stand-in for Tencent's GDT ad SDK (not served): its start keeps the app id; it loads no ad.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
