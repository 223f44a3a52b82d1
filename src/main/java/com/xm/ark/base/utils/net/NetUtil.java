package com.xm.ark.base.utils.net;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network checks of the SDK: whether the device's traffic runs through a VPN, seen as an up
 * tunnel or point-to-point interface (tun…, ppp…).
 */
public class NetUtil {

    public static boolean isVPN() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = face.getName();
                if (face.isUp() && (name.startsWith("tun") || name.startsWith("ppp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
