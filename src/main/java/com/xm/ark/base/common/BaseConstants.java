/*
 * Builds and holds string constants shared across the app: a top-level name and keys, endpoint
 * values grouped under API, host values grouped under Net, and storage paths under Path. Every
 * constant comes from a StringDecoder.decode call. Path keeps public mutable static fields that
 * start under the shared external storage root and are rebuilt in place by Path.init. Because each
 * path is derived from the one before it (SDCARD, then APP_PATH, then the rest), both the static
 * initializers and init must assign them in that order. Callers should run init before reading or
 * caching any Path value; a string copied earlier keeps the old root.
 */
package com.xm.ark.base.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;

/**
 * Fields declared in an interface are implicitly public static final, so each decode call here
 * runs once, when the interface is first initialized.
 */
public interface BaseConstants {
    String APPNAME = StringDecoder.decode("");

    String START_FROM = StringDecoder.decode("");
    String KEY_ACTIVITY_ID = StringDecoder.decode("");
    String KEY_ACTIVITY_ENTRANCE = StringDecoder.decode("");

    /**
     * Aliases IConstants.SEPARATOR so every path below joins its segments with the same separator.
     */
    String SEPARATOR = IConstants.SEPARATOR;

    /**
     * 路径，app目录、图片缓存目录、下载目录
     */
    class Path {
        /**
         * These defaults are computed when Path is first loaded and point under the shared
         * external storage root; they stay that way unless init replaces them.
         */
        public static String SDCARD = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run top to bottom, so APP_PATH must be assigned after SDCARD and
         * before the paths built from it.
         */
        public static String APP_PATH = SDCARD + SEPARATOR + StringDecoder.decode("");
        public static String IMAGE_CACHE_PATH = APP_PATH + SEPARATOR + StringDecoder.decode("");
        /**
         * The package name sits between the app directory and the decoded suffix, giving a
         * per-package file name inside APP_PATH.
         */
        public static String LOG_TEST_FILE = APP_PATH + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode("");
        public static String DOWNLOAD_APP_PATH = APP_PATH + SEPARATOR + StringDecoder.decode("");

        /**
         * Re-roots all paths only when the app targets Android 11 (R) or higher, the device runs R
         * or higher, and the app lacks all-files access; in every other case it does nothing and
         * the defaults remain.
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void init(Context context) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
                // The SDK_INT check comes first because isExternalStorageManager exists only from
                // R onward, and && stops evaluation before that call on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    // getExternalFilesDir()---> SDCard/Android/data/你的应用的包名/files/Documents 目录
                    SDCARD = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // Each derived field holds its own concatenated copy of the old root, so all
                    // four must be rebuilt here in the same order as the initializers; for
                    // example, with SDCARD set to root D, APP_PATH becomes D + SEPARATOR + segment
                    // and IMAGE_CACHE_PATH becomes that value + SEPARATOR + segment.
                    APP_PATH = SDCARD + SEPARATOR + StringDecoder.decode("");
                    IMAGE_CACHE_PATH = APP_PATH + SEPARATOR + StringDecoder.decode("");
                    LOG_TEST_FILE = APP_PATH + SEPARATOR + AppUtils.getAppPackageName() + StringDecoder.decode("");
                    DOWNLOAD_APP_PATH = APP_PATH + SEPARATOR + StringDecoder.decode("");
                }
            }
        }
    }

    /**
     * 接口地址
     */
    interface API {
        /**
         * Like the top-level constants, these are decoded once, on first access to the API
         * interface.
         */
        String POSITION_CONFIG_RULELIST = StringDecoder.decode("");
        String POSITION_CONFIG_RULELIST_GROUP = StringDecoder.decode("");
        String POSITION_CONFIG_RULELIST_PROTO = StringDecoder.decode("");
        String POSITION_CONFIG_RULELIST_GROUP_PROTO = StringDecoder.decode("");
        String POSITION_CONFIG_POSLIST = StringDecoder.decode("");
        String POSITION_CONFIG_POSLIST_GROUP = StringDecoder.decode("");
        String POSITION_CONFIG_PRE_LOAD_LIST = StringDecoder.decode("");
        String POSITION_CONFIG_PRE_LOAD_LIST_GROUP = StringDecoder.decode("");
        String POSITION_CONFIG_GLOBAL_CONFIG = StringDecoder.decode("");
        String POSITION_CONFIG_GLOBAL_CONFIG2 = StringDecoder.decode("");

        String SDK_CONFIG_GLOBAL_CONFIG = StringDecoder.decode("");
        String SDK_CONFIG_GLOBAL_CONFIG_PB = StringDecoder.decode("");

        String POSITION_CONFIG_RATE_POOL_CONFIG = StringDecoder.decode("");
        String POSITION_CONFIG_RATE_POOL_CONFIG_GROUP = StringDecoder.decode("");

        String UPLOAD_AD_TIMES = StringDecoder.decode("");
        String UPLOAD_SHENCE_LIST = StringDecoder.decode("");
        String UPLOAD_SHENCE_PROP = StringDecoder.decode("");
        String LOG_COLLECT = StringDecoder.decode("");
        String ERROR_AD = StringDecoder.decode("");

        String UPLOAD_SHENCE_DATA = StringDecoder.decode("");
        String UPLOAD_SHENCE_USER_PROPERTY = StringDecoder.decode("");

        String ACCOUNT_CHECKSTATUS = StringDecoder.decode("");
        String ACCOUNT_RESTORE_ACCOUNT = StringDecoder.decode("");
        String DATA_GET_PACKAGE = StringDecoder.decode("");
        String DATA_UPLOAD_PACKAGE = StringDecoder.decode("");

        String PROTOCOL_AGREEMENT_CHANGE = StringDecoder.decode("");

        String AUTO_STRATEGY_CONFIG = StringDecoder.decode("");
        String AUTO_STRATEGY_CONFIG_V3 = StringDecoder.decode("");
        String AUTO_STRATEGY_CONFIG_V3_PB = StringDecoder.decode("");
        String AUTO_STRATEGY_CONFIG_PB = StringDecoder.decode("");
    }

    /**
     * 网络参数
     */
    interface Net {
        /**
         * Decoded once, on first access to Net; each field holds its own separate constant.
         */
        String HOST = StringDecoder.decode("");
        String TEST_HOST = StringDecoder.decode("");
        String PRE_HOST = StringDecoder.decode("");
        String DEV_HOST = StringDecoder.decode("");
        String HOST_COMMERCE = StringDecoder.decode("");
        String HOST_XMSENSORS = StringDecoder.decode("");
        String HOST_SDK_YINGZHONGSHARE = StringDecoder.decode("");
        String HOST_COMMERCE_NEW = StringDecoder.decode("");
        String HOST_COMMERCE_NEW_TEST = StringDecoder.decode("");
        String HOST_COMMERCE_NEW_TEST_HTTPS = StringDecoder.decode("");
        String HOST_COMMERCE_NEW_AD = StringDecoder.decode("");
        String HOST_CLICK = StringDecoder.decode("");
        String HOST_HUSAN_TEST = StringDecoder.decode("");
        String HOST_HUSAN_RELEASE = StringDecoder.decode("");
        String HOST_INDICATOR_RELEASE = StringDecoder.decode("");
        String JPUSH_TEST = StringDecoder.decode("");
        String JPUSH = StringDecoder.decode("");

    }
}
