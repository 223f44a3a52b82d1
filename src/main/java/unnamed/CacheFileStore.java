package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * Universal-Image-Loader's unlimited disk cache for downloaded images.
 */
public class CacheFileStore extends UnlimitedDiskCache {

    public CacheFileStore(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
