/*
 * Holds the string constants used by the risk and ad code: a log tag, two endpoint URLs, SDK app
 * keys, a preferences file name and a set of storage keys. Each value is decoded once, when the
 * object is first initialized, not on each read. @JvmField exposes each one to Java as a plain
 * static field instead of through a getter.
 */
package com.xm.ark.ext

import com.calvevan.app.StringDecoder.decode

object Consts {
    @JvmField
    val TAG = decode("")

    @JvmField
    val URL_TEST = decode("")
    @JvmField
    val URL_RELEASE = decode("")

    @JvmField
    val DEFAULT_SHUMENG_APPKEY = decode("")

    //     阿里云风控SDK的appkey
    @JvmField
    val ALI_SECURITY_APPKEY = decode("")

    // 自定义的SharedPreferences名字
    @JvmField
    val SP_NAME = decode("")

    @JvmField
    val KEY_IP_ADDRESS = decode("")

    @JvmField
    val KEY_GYROSCOPE_CHANGED = decode("")

    @JvmField
    val KEY_HAS_TWINS_APP = decode("")

    @JvmField
    val KEY_SHUMENG_JSON = decode("")

    /**
     * Most keys from here through KEY_IS_VPN_CONNECTED share names with the WCUtils checks
     * (isRoot, isAccessibilityEnabled, isUSBDebugSetting, isSimCardReady, isXposedExist,
     * isVpnConnected); KEY_IS_WIFI and KEY_IS_PHONE_EMULATOR have no such check here.
     */
    @JvmField
    val KEY_IS_ROOT = decode("")

    @JvmField
    val KEY_IS_ACCESSIBILITY_ENABLED = decode("")

    @JvmField
    val KEY_IS_USB_DEBUG_SETTING = decode("")

    @JvmField
    val KEY_IS_SIM_CARD_READY = decode("")

    @JvmField
    val KEY_IS_XPOSED_EXIST = decode("")

    @JvmField
    val KEY_IS_WIFI = decode("")

    @JvmField
    val KEY_IS_PHONE_EMULATOR = decode("")

    @JvmField
    val KEY_IS_VPN_CONNECTED = decode("")

    //     上次的请求时间
    @JvmField
    val KEY_LAST_QUERY_TIME = decode("")

    //    激励视频广告的最大次数
    @JvmField
    val KEY_REWARD_VIDEO_LIMIT_COUNT = decode("")

    //    激励视频广告当前是第几次观看
    @JvmField
    val KEY_CURRENT_REWARD_VIDEO_COUNT = decode("")

    //     用户信息黑名单列表
    @JvmField
    val KEY_BLACK = decode("")

    //     用户信息白名单列表
    @JvmField
    val KEY_WHITE = decode("")

    //    用户的IP地址 设备信息 等信息
    @JvmField
    val KEY_USER_RISK_INFO = decode("")

    //     激励视频广告位ID
    @JvmField
    val KEY_REWARD_VIDEO_AD_POSITION_ARRAY = decode("")

    // 本地虚拟机检查标识
    @JvmField
    val KEY_LOCAL_EMULATOR_STATUS1 = decode("")
    @JvmField
    val KEY_LOCAL_EMULATOR_STATUS2 = decode("")
}
