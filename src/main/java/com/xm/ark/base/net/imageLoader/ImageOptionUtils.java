/*
 * Sets up the global Universal Image Loader and supplies a shared display option that caches both
 * in memory and on disk. initImageLoaderConfig must run before images are loaded through
 * ImageLoader. It points an unlimited disk cache at a fixed folder, names each cached file by an
 * MD5 of its URI plus a suffix, and installs a downloader that turns failed file reads into a null
 * stream. After init it passes the same folder to FileUtil.hideMedia.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.calvevan.app.StringDecoder;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageOptionUtils {
    // 默认初始化
    private static final DisplayImageOptions sDefaultOption = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Every call returns the same static instance.
     */
    public static DisplayImageOptions getDefaultOption() {
        return sDefaultOption;
    }

    /**
     * True only when both permissions, each named by a decoded string, are granted to the
     * application context.
     */
    private static boolean hadPermission() {
        return ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(),
                StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission
                (BaseApplicationProxy.getContext(), StringDecoder.decode("")) ==

                PackageManager.PERMISSION_GRANTED;
    }

    public static void initImageLoaderConfig(Context context) {
        File cacheFolder = new File(BaseConstants.Path.IMAGE_CACHE_PATH);
        //磁盘文件命名
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(context).
                diskCache(new UnlimitedDiskCache(cacheFolder, null, new Md5FileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        // A null or empty URI gets one fixed decoded name instead of a hash, so
                        // all such URIs share a single cache file.
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            return StringDecoder.decode("");
                        }
                        // The last path segment picks the suffix. When FileUtil.getExtensionName
                        // returns something other than the whole segment, the segment is appended
                        // after the hash and a decoded separator. For example, if it yields jpg
                        // for photo.jpg, the name is the hash, then the separator, then photo.jpg.
                        String surfixString = Uri.parse(imageUri).getLastPathSegment();
                        if (surfixString != null) {
                            String extendName = FileUtil.getExtensionName(surfixString);
                            if (extendName != null && !extendName.equals(surfixString)) {
                                return super.generate(imageUri) + StringDecoder.decode("") + surfixString;
                            }
                        }
                        // Reached when the segment is null or the extension check fails, giving
                        // the hash plus a fixed decoded tail.
                        return super.generate(imageUri) + StringDecoder.decode("");
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                        try {
                            return super.getStreamFromFile(imageUri, extra);
                        } catch (IOException e) {
                            return null;
                        }
                    }
                })
                .build();


        ImageLoader.getInstance().init(config);

        FileUtil.hideMedia(BaseConstants.Path.IMAGE_CACHE_PATH);
    }
}
