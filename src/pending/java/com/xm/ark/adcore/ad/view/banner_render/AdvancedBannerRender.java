/*
 * Renders a native ad into a given container and resizes the container to fit the content.
 * render() either takes the ad's own view or builds an image view (plain or rounded, as set by the
 * constructor) and loads the first image URL, retrying once on failure. A loaded bitmap goes
 * through tryAndShow(Bitmap, ImageView), which sizes the container from the bitmap's aspect ratio
 * and the chosen ImageStyle. If the container has no width yet, it waits for one layout pass. Ad
 * views are sized after layout by tryAndShow(View) or tryAndShow1(View), picked by videoMode,
 * which should be set before render().
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.calvevan.app.StringDecoder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ImageLoadListener;
import unnamed.SimpleImageLoadListener;

public class AdvancedBannerRender extends BaseRender {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Decides the fallback ratio: HORIZONTAL makes tall bitmaps get a fixed 16:9 height and makes
     * tryAndShow(View) force a 16:9 container on tall views.
     */
    @ImageStyle
    private int mImageStyle = ImageStyle.HORIZONTAL;   // 默认横版

    private boolean mUseCircleImageView;
    private boolean mIsPartCorner;
    private int mLeftTopCorner;
    private int mLeftBottomCorner;
    private int mRightTopCorner;
    private int mRightBottomCorner;
    private int mCusRoundCorner;

    /**
     * Selects the sizing path for ad-supplied views in render(): DEFAULT_MODE uses
     * tryAndShow(View), MODE_1 uses tryAndShow1(View).
     */
    @VideoMode
    private int videoMode = VideoMode.DEFAULT_MODE;

    /**
     * Ensures tryAndShow(Bitmap, ImageView) registers at most one layout listener while the
     * container width is still zero.
     */
    private boolean mHasCallPreDraw = false;

    /**
     * Counts layout callbacks, so only the first one re-runs the bitmap sizing even if the
     * callback fires again.
     */
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);

    public @interface VideoMode {

        // 默认
        int DEFAULT_MODE = 0;

        int MODE_1 = 1;
    }

    public @interface ImageStyle {

        // 未知
        int UNSPECIFY = 0;

        // 横版
        int HORIZONTAL = 1;

        // 竖版
        int VERTICAL = 2;
    }

    /**
     * 广告容器
     */
    protected ViewGroup bannerContainer;

    /**
     * First image URL of the ad. It is kept so a retry after failure reloads the same image.
     */
    private String mImgUrl;

    public AdvancedBannerRender(ViewGroup container) {
        this(container, false);
    }

    public AdvancedBannerRender(ViewGroup container, boolean useCircleImageView) {
        // -1 means no custom corner radius, because generateImageView() only applies one when it
        // is greater than zero.
        this(container, useCircleImageView, -1);
    }

    public AdvancedBannerRender(ViewGroup container, int cusRoundCorner) {
        this(container, false, cusRoundCorner);
    }

    public AdvancedBannerRender(ViewGroup container, boolean useCircleImageView,
                                int cusRoundCorner) {
        bannerContainer = container;
        mUseCircleImageView = useCircleImageView;
        mCusRoundCorner = cusRoundCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * The arguments come clockwise from top-left, but setPartCorner later receives them as
     * left-top, left-bottom, right-top, right-bottom.
     */
    public AdvancedBannerRender(ViewGroup container, int leftTopCorner, int rightTopCorner,
                                int rightBottomCorner, int leftBottomCorner) {
        bannerContainer = container;
        mUseCircleImageView = false;
        mIsPartCorner = true;
        mCusRoundCorner = -1;
        mLeftTopCorner = leftTopCorner;
        mLeftBottomCorner = leftBottomCorner;
        mRightTopCorner = rightTopCorner;
        mRightBottomCorner = rightBottomCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * With a limit of 1, the first failure raises the counter to 1 and reloads. The second raises
     * it to 2 and stops.
     */
    public static final int MAX_RETRY_TIMES = 1;

    /**
     * Counts failed loads across this renderer's lifetime and is only reset by the constructors.
     */
    private int mCurrentRetryTimes;

    /**
     * Called from the load listener's failure callback. It increments first and then compares, so
     * MAX_RETRY_TIMES is the number of extra attempts after the first load.
     */
    private void checkAndRetry(SimpleImageLoadListener listener) {
        mCurrentRetryTimes++;
        String value = StringDecoder.decode("") + mCurrentRetryTimes;
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        startLoadImg(listener);
    }

    private void startLoadImg(ImageLoadListener listener) {
        // Empty or null URLs start no load, so neither listener callback fires.
        if (!TextUtils.isEmpty(mImgUrl)) {
            com.nostra13.universalimageloader.core.u6f73u902au901cu7231u6c8cu7bb1u69dau533a
                    .茡尖斺躤噻屆载鑻瓑()
                    .教纋濊摵(mImgUrl, ImageOptionUtils.getDefaultOption(), listener);
        }
    }

    /**
     * Sizes the container to the bitmap and then always sets the bitmap on the view, even when
     * sizing is deferred.
     */
    protected void tryAndShow(Bitmap bitmap, ImageView bannerView) {
        StringDecoder.decode("");
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int targetWidth = bannerContainer.getWidth();
        if (targetWidth != 0) {
            // Default height is the 16:9 height for the container width, e.g. width 1080 gives
            // 1080 / 1.7777778 = 607.
            int defaultHeight = (int) (targetWidth / 1.7777778F);
            double bitmapRatio = (double) bitmapWidth / (double) bitmapHeight;
            int targetHeight;
            // For HORIZONTAL style, a bitmap whose width is at most 0.8 of its height (e.g.
            // 400x600, ratio 0.67) keeps the 16:9 height and the CENTER_CROP scale from
            // generateImageView().
            if (mImageStyle == ImageStyle.HORIZONTAL && bitmapRatio <= 0.8) {
                // 背景和图片都不拉伸，固定尺寸
                String value = StringDecoder.decode("") + defaultHeight;
                targetHeight = defaultHeight;
            } else {
                // 其它按宽度等比例
                targetHeight = (int) (targetWidth / bitmapRatio);
                bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
                String value1 = StringDecoder.decode("") + targetHeight;
            }
            String value = StringDecoder.decode("") + bitmapWidth
                    + StringDecoder.decode("") + bitmapHeight
                    + StringDecoder.decode("") + targetWidth
                    + StringDecoder.decode("") + targetHeight;
            // The height is written in every case, but a relayout is only requested when it
            // differs from the 16:9 default.
            bannerContainer.getLayoutParams().height = targetHeight;
            if (defaultHeight != targetHeight) {
                String value1 = StringDecoder.decode("") + defaultHeight
                        + StringDecoder.decode("") + targetHeight;
                bannerContainer.requestLayout();
            }
        } else if (!mHasCallPreDraw) {
            // 容器还没有宽度，等布局完成后再计算一次
            StringDecoder.decode("");
            mHasCallPreDraw = true;
            // Waits for the image view's first layout, by which point the container should have a
            // width, and then re-runs this method with the same bitmap.
            bannerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                           int oldLeft,
                                           int oldTop, int oldRight, int oldBottom) {

                    StringDecoder.decode("");
                    String value = StringDecoder.decode("") + left
                            + StringDecoder.decode("") + top
                            + StringDecoder.decode("") + right
                            + StringDecoder.decode("") + bottom;
                    // Removed before re-running so the recursive call cannot stack another
                    // callback.
                    bannerView.removeOnLayoutChangeListener(this);
                    if (mPreDrawTimes.getAndIncrement() == 0) {
                        tryAndShow(bitmap, bannerView);
                    }
                }
            });
        }
        bannerView.setImageBitmap(bitmap);
    }

    /**
     * Chooses the view by priority: circle, then a custom radius above zero, then per-corner
     * radii, then a plain ImageView. All start with CENTER_CROP.
     */
    protected ImageView generateImageView() {
        ImageView imageView;
        if (mUseCircleImageView) {
            RoundImageView riv = new RoundImageView(bannerContainer.getContext());
            imageView = riv;
            riv.setAutoCircle(true);
        } else if (mCusRoundCorner > 0) {
            RoundImageView riv = new RoundImageView(bannerContainer.getContext());
            imageView = riv;
            riv.setCusCorner(mCusRoundCorner);
        } else if (mIsPartCorner) {
            RoundImageView riv = new RoundImageView(bannerContainer.getContext());
            imageView = riv;
            riv.setPartCorner(mLeftTopCorner, mLeftBottomCorner, mRightTopCorner, mRightBottomCorner);
        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void render(NativeAd<?> ad) {
        // Without a container or an ad there is nothing to render into, so the method returns
        // silently.
        if (bannerContainer == null || ad == null) {
            return;
        }
        View advancedView = ad.getAdvancedView();
        // No ad view means an image ad, which needs at least one image URL. Otherwise nothing is
        // added.
        if (advancedView == null) {
            List<String> imgList = ad.getImageUrlList();
            if (imgList == null || imgList.size() == 0) {
                return;
            }
            ImageView bannerView = generateImageView();

            mImgUrl = imgList.get(0);
            String value = StringDecoder.decode("") + mImgUrl;
            // The load starts before bannerView is added below. The completion handler posts to
            // the container, so sizing runs on the UI thread after the view is in place.
            startLoadImg(new SimpleImageLoadListener() {
                private void showBitmap(Bitmap bitmap, ImageView imageView) {
                    AdvancedBannerRender.this.tryAndShow(bitmap, imageView);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    bannerContainer.post(() -> showBitmap(bitmap, bannerView));
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    checkAndRetry(this);
                }
            });
            bannerContainer.addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Detaches the ad view from any previous parent, since addView would otherwise reject
            // a view that already has one.
            ViewUtils.removeParent(advancedView);
            bannerContainer.addView(advancedView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            if (videoMode == VideoMode.DEFAULT_MODE) {
                tryAndShow(advancedView);
            } else if (videoMode == VideoMode.MODE_1) {
                tryAndShow1(advancedView);
            }
        }
    }

    /**
     * After the next global layout, resizes the container height so it matches the ad view's
     * measured ratio, corrected by ImageStyle.
     */
    protected void tryAndShow(View bannerView) {
        ViewTreeObserver observer = bannerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot, because the listener is removed before any work, so later layouts do
                // not resize again.
                bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                double bitmapRatio;
                int bitmapWidth = bannerView.getWidth();
                int bitmapHeight = bannerView.getHeight();
                bitmapRatio = (double) bitmapWidth / (double) bitmapHeight;
                boolean bitmapLandscape = mImageStyle == ImageStyle.HORIZONTAL;
                // A view whose orientation disagrees with the style gets the style's ratio
                // instead. A wide view under a non-horizontal style uses 9:16, so 1080 wide gives
                // 1920 high. A tall or square view under HORIZONTAL uses 16:9, which gives 607.
                if (bitmapHeight < bitmapWidth) {
                    if (!bitmapLandscape) {
                        bitmapRatio = 0.5625;
                    }
                } else {
                    if (bitmapLandscape) {
                        bitmapRatio = 1.7777777910232544;
                    }
                }
                int contentWidth = bannerContainer.getWidth();
                int containerHeight = bannerContainer.getHeight();
                int contentHeight = (int) ((float) contentWidth / bitmapRatio);
                StringDecoder.decode("");
                String value1 = StringDecoder.decode("") + bitmapWidth
                        + StringDecoder.decode("") + bitmapHeight;
                StringDecoder.decode("");
                String value = StringDecoder.decode("") + contentWidth
                        + StringDecoder.decode("") + containerHeight;
                // A relayout is requested only when the computed height differs, which avoids a
                // needless layout pass.
                if (contentHeight != containerHeight) {
                    StringDecoder.decode("");
                    String value2 = StringDecoder.decode("") + containerHeight
                            + StringDecoder.decode("") + contentHeight;
                    bannerContainer.getLayoutParams().height = contentHeight;
                    bannerContainer.requestLayout();
                }
            }
        });
    }

    /**
     * Resizes the media view itself rather than the container. It uses the inner layout of a
     * MediaViewLayout, and keeps the banner at a 16:9 height when the media is portrait.
     */
    protected void tryAndShow1(View bannerView) {
        ViewTreeObserver observer = bannerView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View mediaView = bannerView;
                if (bannerView instanceof MediaViewLayout) {
                    mediaView = ((MediaViewLayout) bannerView).getMediaViewLayout();
                }
                double bitmapRatio;
                double contentRatio;
                int bitmapWidth = mediaView.getWidth();
                int bitmapHeight = mediaView.getHeight();
                // Unmeasured media is skipped. The listener stays registered, so a later layout
                // pass tries again.
                if (bitmapWidth == 0 || bitmapHeight == 0) {
                    return;
                }
                bitmapRatio = (double) bitmapWidth / (double) bitmapHeight;
                boolean bitmapLandscape;
                // Wide media keeps its own ratio, e.g. 1280x720 in a 1080-wide container gives
                // height 607 and width 607 * 1.78 = 1079.
                if (bitmapHeight < bitmapWidth) {
                    contentRatio = bitmapRatio;
                    bitmapLandscape = false;
                } else {
                    // 绘制的是一个竖版 视频， 但是banner的背景要是横版的，
                    // 需要设置宽度；
                    contentRatio = 1.7777777910232544;
                    bitmapLandscape = true;
                }
                int contentWidth = bannerContainer.getWidth();
                int contentHeight = bannerContainer.getHeight();
                int targetHeight = (int) ((float) contentWidth / contentRatio);
                int targetWidth = (int) ((float) targetHeight * bitmapRatio);
                StringDecoder.decode("");
                String value1 = StringDecoder.decode("") + bitmapWidth
                        + StringDecoder.decode("") + bitmapHeight;
                StringDecoder.decode("");
                String value = StringDecoder.decode("") + contentWidth
                        + StringDecoder.decode("") + contentHeight;
                if (targetHeight != contentHeight || targetWidth != contentWidth) {
                    StringDecoder.decode("");
                    String value2 = StringDecoder.decode("") + contentHeight
                            + StringDecoder.decode("") + targetHeight;
                    mediaView.getLayoutParams().height = targetHeight;
                    // 宽度需要重新设置一下
                    if (targetWidth != 0) {
                        mediaView.getLayoutParams().width = targetWidth;
                    }
                    if (bitmapLandscape) {
                        bannerView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }
                    bannerContainer.requestLayout();
                    // The listener is only removed after a size change is applied. While the sizes
                    // already match, it keeps re-checking on each global layout.
                    bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Must be called before the bitmap or view is sized, since the sizing methods read mImageStyle
     * when they run.
     */
    public void setImageStyle(@ImageStyle int style) {
        mImageStyle = style;
    }

    public void setVideoMode(@VideoMode int mode) {
        videoMode = mode;
    }
}
