package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * An image-loader listener for callers that only want the loaded bitmap: they override
 * {@code onLoadingComplete}.
 */
public abstract class ImageLoadCompleteListener extends SimpleImageLoadingListener {
}
