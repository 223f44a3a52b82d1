/*
 * Finds the file path behind a picked image's URI, and decodes an image file at a power-of-two
 * sample size, reading its bounds first so that only the smaller bitmap is allocated.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Images picked for a web page: the file path of a picked image, and the image decoded no larger
 * than needed.
 */
public final class ImageUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // A file URI already holds its path; any other URI is queried for the image's data column.
        // Try-with-resources closes the cursor, and a failed or empty query falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The size doubles while either side, halved once more, still reaches its maximum. For
        // example, 4000x3000 with a maximum of 1080x1920 gives 2 (4000/2=2000≥1080), then stops
        // because 1000<1080 and 750<1920.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
