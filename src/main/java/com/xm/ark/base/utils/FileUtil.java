package com.xm.ark.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * File and gzip helpers of the SDK: small files in the app's external files dir, log files,
 * gzipped request and response bodies, image-cache folders.
 */
public class FileUtil {

    /** The extension of a file name, or the name itself when it has none. */
    public static String getExtensionName(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return fileName;
    }

    /** Puts a .nomedia file in the folder so the gallery skips its images. */
    public static void hideMedia(String dirPath) {
        File dir = new File(dirPath);
        if (dir.isDirectory() || dir.mkdirs()) {
            try {
                new File(dir, ".nomedia").createNewFile();
            } catch (IOException ignored) {
            }
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    public static byte[] getGZIPBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return data;
        }
        return out.toByteArray();
    }

    /** The text of a response body, gunzipped first when it is gzip. */
    public static String getUnZipString(byte[] data) throws IOException {
        if (data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return new String(data, StandardCharsets.UTF_8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The text of a file in the app's external files dir, "" when there is none. */
    public static String read(Context context, String fileName) {
        File file = new File(getFilesDir(context), fileName);
        String content = file.isFile() ? FileIOUtils.readFile2String(file) : null;
        return content == null ? "" : content;
    }

    /** Appends the content and then the separator to a file in the app's external files dir. */
    public static void writeAppend(Context context, String fileName, String content, String separator) {
        FileIOUtils.writeFileFromString(new File(getFilesDir(context), fileName), content + separator, true);
    }

    /** Appends the content to the file at that path, on a background thread. */
    public static void writeStringToSDInBackground(String filePath, String content) {
        CommonCachedExecutors.runInThread(() -> FileIOUtils.writeFileFromString(filePath, content, true));
    }

    private static File getFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
