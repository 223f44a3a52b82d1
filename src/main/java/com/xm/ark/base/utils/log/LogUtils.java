/*
 * Filters log calls by a process-wide debug flag and per-tag settings. Most methods first ask
 * isEnablePrintLog, normalise the tag with fixTag, and return early on a null message. Messages
 * longer than MAX_LOG_CHAR_COUNT are cut into chunks, up to a per-method cap. The three-argument
 * loge and logi can append a tagged line to BaseConstants.Path.LOG_TEST_FILE through FileUtil in
 * the background. saveLocal hands out a WriteLogger for writing to a named file.
 */
package com.xm.ark.base.utils.log;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.base.utils.FileUtil;

public class LogUtils {

    private static final String DEFAULT_LOG_TAG = StringDecoder.decode("");
    /**
     * Chunk size, in chars, used when long messages are cut.
     */
    public static final int MAX_LOG_CHAR_COUNT = 4000;

    /**
     * Chunk cap used by logd, logv and the three-argument logi; logd2 uses its own limit.
     */
    public static final int MAX_PRINT_LINE = 4;
    /**
     * Static and shared by every caller in the process. It stays false until setDebug(true), so
     * every gated method stays silent by default.
     */
    private static boolean sDebug = false;

    /**
     * Empty or null tags are replaced by a decoded constant, tags already starting with
     * DEFAULT_LOG_TAG are returned as they are, and any other tag gets a decoded prefix put in
     * front.
     */
    private static String fixTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return StringDecoder.decode("");
        } else if (tag.startsWith(DEFAULT_LOG_TAG)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return tag;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return StringDecoder.decode("") + tag;
        }
    }

    /**
     * When sDebug is false this returns false without calling LogManagement. When it is true, a
     * tag that LogManagement reports as disabled is still suppressed.
     */
    private static boolean isEnablePrintLog(String tag) {
        if (sDebug) {
            boolean re = !LogManagement.getInstance().isDisEnable(tag);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return re;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
    }

    /**
     * Returns only the global flag, so it can be true while a given tag is disabled in
     * LogManagement.
     */
    public static boolean isLogEnable() {
        boolean re = sDebug;
        for (int i = 0; i < 10; i++) {
        }
        return re;
    }

    public static void logd(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // split long messages into chunks, at most MAX_PRINT_LINE of them
            int line = 0;
            // Each pass removes one leading chunk, stopping after MAX_PRINT_LINE passes. A
            // 10000-char message takes two passes and ends at 2000 chars. A 20001-char message
            // stops after four passes with 4001 chars left.
            while (msg.length() > MAX_LOG_CHAR_COUNT && line < MAX_PRINT_LINE) {
                line++;
                msg.substring(0, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void logd2(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            int line = 0;
            // The counter goes up after the chunk is removed and the loop breaks only once it
            // exceeds 8, so up to nine chunks are removed. That is more than the MAX_PRINT_LINE
            // limit used by logd.
            while (msg.length() > MAX_LOG_CHAR_COUNT) {
                msg.substring(0, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);

                line++;
                if (line > 8) {
                    break;
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void loge(String tag, Throwable throwable) {
        // getMessage is called only when logging is enabled, thanks to short-circuit evaluation. A
        // null throwable therefore throws only in debug mode. A stack trace is printed only for
        // throwables whose message is null.
        if (isEnablePrintLog(tag) && throwable.getMessage() == null) {
            throwable.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void loge(String tag, String msg, boolean isLogFile) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
            if (isLogFile) {
                // The line is built from decoded separators, the normalised tag and the message,
                // and ends in CRLF. Writing is left to FileUtil on a background path, so the
                // caller does not wait for the file.
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE, StringDecoder.decode("") + tag + StringDecoder.decode("") + msg + "\r\n");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logi(String tag, String msg, boolean isLogFile) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            int line = 0;
            // The counter goes up before the check, so at most MAX_PRINT_LINE chunks are removed.
            // The file write below receives what is left: a 9000-char message loses two chunks and
            // 1000 chars are written.
            while (msg.length() > MAX_LOG_CHAR_COUNT) {
                line++;
                if (line > MAX_PRINT_LINE) {
                    break;
                }
                msg.substring(0, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);
            }

            if (isLogFile) {
                FileUtil.writeStringToSDInBackground(BaseConstants.Path.LOG_TEST_FILE, StringDecoder.decode("") + tag + StringDecoder.decode("") + msg + "\r\n");
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void logi(String tag, String msg) {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void logiArea(String tag, String msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        String content = StringDecoder.decode("") + msg;
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void loge(String tag, String msg) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logv(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            int line = 0;
            while (msg.length() > MAX_LOG_CHAR_COUNT && line < MAX_PRINT_LINE) {
                line++;
                msg.substring(0, MAX_LOG_CHAR_COUNT);
                msg = msg.substring(MAX_LOG_CHAR_COUNT);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void logw(String tag, String msg) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void logwArea(String tag, String msg) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        String content = StringDecoder.decode("") + msg;
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void logd(String tag, String msg, Throwable tr) {
        if (isEnablePrintLog(tag)) {
            tag = fixTag(tag);
            if (msg == null) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds a new WriteLogger on each call, without checking sDebug. A null or empty fileName
     * falls back to the default name chosen in the WriteLogger constructor.
     */
    public static WriteLogger saveLocal(@Nullable String fileName) {
        WriteLogger logger = new WriteLogger(fileName);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return logger;
    }

    /**
     * Sets the flag read by isEnablePrintLog and isLogEnable for all later calls in the process.
     */
    public static void setDebug(boolean isDebug) {
        sDebug = isDebug;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
