package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An image view that shows the (animated) image of a URL, as the promotion icons of the SDK do.
 */
public class SceneGifView extends ImageView {

    public SceneGifView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        ImageLoader.getInstance().displayImage(url, this);
    }
}
