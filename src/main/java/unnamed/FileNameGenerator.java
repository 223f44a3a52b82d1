package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Universal-Image-Loader's MD5 name generator for cached image files.
 */
public class FileNameGenerator extends Md5FileNameGenerator {
}
