/*
 * Resolves one identifier per process and keeps it in a static cache. getAndroidId looks for a
 * "hookKey, separator, id" entry in an app file read through FileUtil. If none is found, it asks
 * Machine for a fresh id and appends an entry, so later runs find the same value.
 * getAndroidIdFromClip and getAndroidIdFromProvider parse the same two-part key/value shape from
 * the clipboard's first item and from the first row of a content query. Each returns the value
 * only when the key matches, and "" otherwise.
 */
package com.xm.ark.base.utils.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidIdUtils {
    /**
     * Shared by every hookKey: once non-null, getAndroidId returns it unchanged whatever key the
     * caller passes, so the first successful key wins for the life of the process. It is volatile
     * so the double-checked locking below publishes it safely.
     */
    private static volatile String sId;
    private static final String idSeparator = StringDecoder.decode("");
    private static final String androidIdFileName = StringDecoder.decode("");

    public static String getAndroidId(Context context, String hookKey) {

        // The outer check avoids locking on the common cached path. The inner check stops a second
        // thread that waited on the lock from repeating the file read and append.
        if (sId == null) {
            synchronized (AndroidIdUtils.class) {
                if (sId == null) {
                    String hookKeyWithSeparator = hookKey + idSeparator;
                    String content = FileUtil.read(context, androidIdFileName);
                    // The key and separator sit between two decoded pattern fragments, so find()
                    // picks the first stored entry for this key; with several appended entries for
                    // one key, the earliest in the file wins.
                    Pattern pattern = Pattern.compile(StringDecoder.decode("") + hookKeyWithSeparator + StringDecoder.decode(""));
                    Matcher matcher = pattern.matcher(content);
                    // 找到了
                    if (matcher.find()) {
                        String androidIdFound = matcher.group();
                        if (!TextUtils.isEmpty(androidIdFound)) {
                            // Newlines are removed before splitting so a match that runs to the
                            // end of a line does not leave '\n' on the id.
                            androidIdFound = androidIdFound.replace("\n", "");
                            // For an entry like key, separator, value the split gives [key,
                            // value], and index 1 is taken; an entry with fewer than two parts
                            // leaves sId unset and falls through to regeneration.
                            String[] androidIdArray = androidIdFound.split(idSeparator);
                            // 两项 hookKey + droidId
                            if (androidIdArray.length >= 2) {
                                //最新找的id
                                sId = androidIdArray[1];
                            }
                        }
                    }
                    // 没找到重新生成androidId并存储
                    if (TextUtils.isEmpty(sId)) {
                        // An empty result is returned without being written to the file. If it is
                        // "" rather than null, later calls see a non-null sId and keep returning
                        // "" without retrying.
                        sId = Machine.getDeviceAndroidId(context);
                        if (TextUtils.isEmpty(sId)) {
                            return sId;
                        }
                        // Appending keeps older entries for other keys in the same file; "\n" is
                        // passed so each entry ends up on its own line.
                        FileUtil.writeAppend(context, androidIdFileName, hookKey + idSeparator + sId, "\n");
                    }
                }
            }
        }
        return sId;
    }

    /**
     * 检测剪切板，有的话从剪切板取自己以前存入的id
     */
    public static String getAndroidIdFromClip(Context context, String hookKey) {
        // Each failed check below (no clipboard service, no primary clip, no items, non-text first
        // item, wrong shape, key mismatch) leaves androidId as "".
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        String androidId = "";
        if (clipboard == null || !clipboard.hasPrimaryClip()) {

        } else {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() <= 0) {

            } else {
                ClipData.Item item = clip.getItemAt(0);
                CharSequence charSequence = item.getText();
                if (charSequence == null) {

                } else {
                    String clpdata = charSequence.toString();
                    // The text must split into exactly two parts, for example "k" separator "v"
                    // gives ["k","v"]; a third part is rejected, and so is a trailing empty value,
                    // since split drops trailing empty strings.
                    String[] s = clpdata.split(StringDecoder.decode(""));
                    if (s == null || s.length != 2) {

                    } else {
                        String clipHookKey = s[0];
                        // Only the value stored under the caller's own key is accepted, so another
                        // key's entry on the clipboard yields "".
                        if (!TextUtils.isEmpty(clipHookKey) && clipHookKey.equals(hookKey)) {
                            androidId = s[1];
                        }
                    }
                }
            }
        }
        return androidId;
    }

    /**
     * Reads one value from a content provider whose URI is decoded at runtime. The first row's
     * named column is split into key and value like the clipboard text, and the value is returned
     * only when the key equals type.
     */
    public static String getAndroidIdFromProvider(Context context, String type) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(""));
        String androidId = "";
        uri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        try {
            // A null cursor or an empty result leaves androidId as "".
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the column is absent; that exception, and
                    // one from splitting a null cell, are caught below and the method returns "".
                    int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                    String clpdata = cursor.getString(index);

                    String[] s = clpdata.split(StringDecoder.decode(""));
                    if (s == null || s.length != 2) {

                    } else {
                        String clipHookKey = s[0];
                        if (!TextUtils.isEmpty(clipHookKey) && clipHookKey.equals(type)) {
                            androidId = s[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally so it is released on both the success and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return androidId;
    }

}
