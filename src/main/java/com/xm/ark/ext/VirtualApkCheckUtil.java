package com.xm.ark.ext;

import android.net.LocalServerSocket;

import com.xm.ark.adcore.core.CoreSettings;

import java.io.IOException;

/**
 * Finds a second copy of the app (an app cloner) running beside this one: each copy opens a local
 * server socket named after the package, and the copy that can't is the second.
 */
public class VirtualApkCheckUtil {

    private static final VirtualApkCheckUtil INSTANCE = new VirtualApkCheckUtil();

    private LocalServerSocket serverSocket;

    public static VirtualApkCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    /** Calls back when another copy holds the socket already. */
    public synchronized void checkByCreateLocalServerSocket(VirtualApkCheckCallback callback) {
        if (serverSocket != null) {
            return;
        }
        try {
            serverSocket = new LocalServerSocket(CoreSettings.getContext().getPackageName());
        } catch (IOException e) {
            callback.onDetectVirtualApk();
        }
    }

    /** Hears that a second copy runs. */
    public interface VirtualApkCheckCallback {
        void onDetectVirtualApk();
    }
}
