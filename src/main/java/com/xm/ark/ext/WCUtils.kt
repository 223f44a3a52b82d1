/*
 * Answers yes-or-no questions about the device: accessibility services, Xposed, root, SIM state,
 * USB charging, USB debugging and VPN. The methods are independent and hold no state, reading
 * current system state on every call. Root and SIM checks delegate to DeviceCheck and PhoneUtils.
 * Exceptions in the Xposed and accessibility-service checks are caught and come out as false.
 */
package com.xm.ark.ext

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.text.TextUtils
import android.view.accessibility.AccessibilityManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.calvevan.app.StringDecoder.decode
import risk.device.env.check.AccessibilityChecker
import risk.device.env.check.DeviceCheck

internal object WCUtils {
    /**
     * 是否开启辅助服务
     *
     * @param context 上下文
     * @return true 开启 false 没有开启
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        val accessibilityManager = context.getSystemService(decode("")) as AccessibilityManager
        val serviceEnabled = accessibilityManager.isEnabled
        val serviceChecked = AccessibilityChecker.check(context)
        // When the manager's enabled flag and AccessibilityChecker both agree, the method returns
        // true without inspecting individual services.
        var result = serviceEnabled && serviceChecked
        if (!result) {
            val manager = context.getSystemService(decode("")) as AccessibilityManager
            val accessibilityServices = manager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_GENERIC
            )
            if (accessibilityServices.size > 0) {
                try {
                    // Otherwise the result is true only if some enabled generic-feedback service
                    // has an id with the expected prefix whose part before the separator names a
                    // non-system app. An id with the separator at index 0 or missing gives no
                    // package and is skipped.
                    return accessibilityServices.any {
                        val packageName = it.id.takeIf {
                            !TextUtils.isEmpty(it) && it.startsWith(decode(""))
                        }?.let { id ->
                            val colonIndexOf = id.indexOf(decode(""))
                            (colonIndexOf > 0 && colonIndexOf < id.length).takeIf { it }
                                ?.let {
                                    id.substring(0, colonIndexOf)
                                }
                        }
                        !TextUtils.isEmpty(packageName) && !AppUtils.isAppSystem(packageName)
                    }
                } catch (e: Exception) {
                    // 出现异常时按未开启处理
                }
            }
        } else {
            result = true
        }
        return result
    }

    /**
     * 是否存在 Xposed
     *
     * @return true 存在 false 反之
     */
    fun isXposedExist(): Boolean {
        var isXposed = false
        try {
            // A missing class or field throws here and the method returns false.
            val systemClassLoader = ClassLoader.getSystemClassLoader()
            val xposedHelpers = systemClassLoader.loadClass(
                decode("")
            )
            val xposedHelpersField = xposedHelpers.getDeclaredField(decode(""))
            xposedHelpersField.isAccessible = true
            // The null receiver means a static field is written. isXposed becomes true only if
            // this write succeeds.
            xposedHelpersField[null] = true
            isXposed = true
        } catch (e: Exception) {
            isXposed = false
            e.printStackTrace()
        }
        return isXposed
    }

    /**
     * 是否root
     *
     * @return true root，false 反之
     */
    fun isRoot(): Boolean {
        return DeviceCheck.RootCheck.check()
    }

    /**
     * 是否SIM卡已就绪
     *
     * @return true SIM卡已就绪，false 反之
     */
    fun isSimCardReady(): Boolean {
        return PhoneUtils.isSimCardReady()
    }

    /**
     * 是否USB已经连接充电
     *
     * @param context 上下文
     * @return true 充电，false 反之
     */
    fun isUSBCharged(context: Context): Boolean {
        val iFilter = IntentFilter(decode(""))
        // A null receiver returns the current sticky battery intent without registering anything,
        // so nothing needs unregistering.
        val batteryStatus = context.registerReceiver(null, iFilter)
        var status = -1
        if (batteryStatus != null) {
            status =
                batteryStatus.getIntExtra(decode(""), -1)
        }
        // A missing intent or extra leaves -1, which counts as not charged; only the values 1 and
        // 2 count as charged.
        return 2 == status || 1 == status
    }

    /**
     * 检查USB调试模式是否开启
     *
     * @param context 上下文
     * @return true 开启 false 没有开启
     */
    fun isUSBDebugSetting(context: Context): Boolean {
        // A missing setting defaults to 0 and so reads as off; any non-zero value counts as on.
        val devMode = Settings.Secure.getInt(
            context.contentResolver,
            decode(""), 0
        )
        return devMode != 0
    }

    /**
     * 是否开启VPN
     *
     * @param context 上下文
     * @return true 开启 反之 false
     */
    fun isVpnConnected(context: Context): Boolean {
        val manager =
            context.getSystemService(decode("")) as ConnectivityManager
        val networks = manager.allNetworks
        // A network counts only if it has VPN transport and lacks NOT_VPN. The first match returns
        // true; an empty network list gives false.
        for (network in networks) {
            val netCaps = manager.getNetworkCapabilities(network)
            if ((netCaps != null) && netCaps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !netCaps.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                )
            ) {
                return true
            }
        }
        return false
    }
}
