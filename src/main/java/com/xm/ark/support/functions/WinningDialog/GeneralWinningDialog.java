/*
 * Shows a full-screen reward dialog configured by a GeneralWinningDialogBean read from the launch
 * Intent, and drives up to four AdWorkers around it: a reward video for doubling, a flow banner,
 * an ad shown on close, and an ad shown after the doubling video. onCreate parses the intent,
 * binds the bean to the views, then starts loading the ads, and each ad request carries the
 * SceneAdPath read from the intent. When the doubling video finishes its reward, a progress dialog
 * is shown and the doubled amount is requested by one of three routes. The result comes back
 * through either the EventBus WheelEvent handler or an IDoubleListener, either of which hides that
 * dialog and updates the ticker. Closing either finishes at once or first shows the close ad,
 * whose close or show failure then finishes the Activity.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.calvevan.app.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.adcore.utils.common.FontUtils;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.DoubleRequestSaver;
import com.xm.ark.base.common.ad.IDoubleListener;
import com.xm.ark.base.common.ad.IGeneralDialogDoubleRequest;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.controller.WinningDialogController;
import com.xm.ark.support.functions.wechatTask.WechatTaskController;
import com.xm.ark.support.views.CommonRewardGiftView;
import com.xm.ark.support.views.ticker.TickerView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * what: 通用双倍弹框Activity
 */
public class GeneralWinningDialog extends BaseActivity implements View.OnClickListener {

    /**
     * Created only when the bean has a close-dialog position; closeAdLoaded turns true in its
     * onAdLoaded, and the close and more-button paths check that flag before showing it.
     */
    private AdWorker closeAdWorker;
    private boolean closeAdLoaded;
    /**
     * Taken from the intent's Parcelable extra or a fresh default, and attached to every
     * SceneAdRequest by applyAdPath, so parseIntent must run before any init*Ad method.
     */
    private SceneAdPath adPath;

    private static final String AD_TAG = StringDecoder.decode("");

    /**
     * Rewarded video behind the double button; it is created only when the bean's isShowDoubleBtn
     * is 1.
     */
    private AdWorker doubleAdWorker;

    /**
     * Banner shown inside xmSceneAdContainer; it is created only when the bean's isShowAd is 1.
     */
    private AdWorker flowAdWorker;

    /**
     * Set by parseIntent; when it is still null after parsing, onCreate finishes before any ad is
     * requested, so every later method reads it without a null check.
     */
    private GeneralWinningDialogBean dialogBean;

    private TextView doubleBtn;
    private TextView tipView;
    private Button moreBtn;
    private ImageView closeBtn;
    private TextView countDownClose;
    private LinearLayout adLayout;
    private TickerView tickerView;
    private View animImg;

    /**
     * Seconds left before the close button appears when closeType is 1; it is decremented on the
     * Timer thread and read on the main thread through handler.
     */
    private int countDown = 3;

    private Timer countDownTimer;

    /**
     * Built during field initialisation on the thread constructing the Activity, so its posts run
     * on that thread's looper, which is where the countdown updates the views.
     */
    private Handler handler = new Handler();

    /**
     * Kept as a field so onDestroy can remove the same instance that onCreate scheduled with a
     * delay.
     */
    private Runnable showMoreBtnTask = new Runnable() {
        @Override
        public void run() {
            showMoreBtn();
        }
    };

    /**
     * Holds this Activity; handleEvent casts it back to BaseActivity to hide the progress dialog.
     */
    private Context context;

    private TextView rewardTip;

    /**
     * Peeked from DoubleRequestSaver at the end of onCreate, and read only when the doubling
     * video's reward finishes; onDestroy drops the reference.
     */
    private IGeneralDialogDoubleRequest doubleRequest;

    /**
     * Intent extra key for a Serializable bean; parseIntent checks it only when the CONFIG_STRING
     * extra is absent.
     */
    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");

    /**
     * Intent extra key for the bean as a JSON string; parseIntent tries it first.
     */
    public static final String CONFIG_STRING = StringDecoder.decode("");

    public static final String CONFIG = StringDecoder.decode("");

    private ImageView newUserTag;

    public static final int DOUBLE_CODE = 10004;

    /**
     * 用户在透传了 tips字段时，使用这个字段渲染显示
     */
    private TextView tipsView;

    /**
     * Sentinel compared in setTitleImage: a title URL equal to it shows the title image without
     * loading anything.
     */
    private static final String EMPTY_URL = StringDecoder.decode("");

    private RelativeLayout contentLayout;

    private CommonRewardGiftView giftView;

    /**
     * Set only in the doubling ad's onAdLoaded; a double-button click before then shows the no-ad
     * toast instead of the video.
     */
    private boolean doubleAdLoaded;

    /**
     * Computed by calculateOpenSimulateClick when the close ad loads; with jump type 3 the more
     * button plays the gift animation only while this is true.
     */
    private boolean simulateClickOpen;

    /**
     * Created when the doubling video is shown, so it can load while that video plays, and shown
     * when that video closes.
     */
    private AdWorker afterDoubleAdWorker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_winning_dialog);
        // The load flags are reset before the ad workers are created, so their callbacks are the
        // only thing that can set them.
        doubleAdLoaded = false;
        closeAdLoaded = false;
        context = this;
        contentLayout = findViewById(R.id.sceneadsdk_generalWinningDialogContent);
        tickerView = findViewById(R.id.sceneAdSdk_ticker_view);
        // The ticker uses a font loaded from the app's assets; createFromAsset throws when the
        // asset is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), StringDecoder.decode(""));
        tickerView.setTypeface(typeface);
        countDownClose = findViewById(R.id.sceneAdSdk_count_down_close);
        closeBtn = findViewById(R.id.sceneAdSdk_close);
        closeBtn.setOnClickListener(this);
        // Created before bindBean because setCloseType schedules its countdown on this timer.
        countDownTimer = new Timer();
        newUserTag = findViewById(R.id.sceneAdSdk_newUser);
        doubleBtn = findViewById(R.id.sceneAdSd_double_btn);
        doubleBtn.setOnClickListener(this);
        tipView = findViewById(R.id.sceneAdSd_num_anim);
        moreBtn = findViewById(R.id.sceneAdSd_more_btn);
        moreBtn.setOnClickListener(this);
        adLayout = findViewById(R.id.sceneAdSdk_ad_linner_layout);
        animImg = findViewById(R.id.sceneadsdk_winning_dialog_anim_img);
        rewardTip = findViewById(R.id.tv_reward_tip);


        tipsView = findViewById(R.id.tv_tips);

        // Registered before the early finish below; onDestroy unregisters, which also covers the
        // case where the bean is missing.
        EventBus.getDefault().register(this);
        parseIntent();

        if (dialogBean == null) {
            finish();
            return;
        }

        // Without a custom unit both unit labels keep their layout text and only get the shared
        // typeface; with one, the first label shows it.
        if (dialogBean.getRewardUnit() == null) {

            FontUtils.applyTypeface(findViewById(R.id.general_winning_unit1));
            FontUtils.applyTypeface(findViewById(R.id.general_winning_unit2));

        } else {
            ((TextView) findViewById(R.id.general_winning_unit1)).setText(dialogBean.getRewardUnit());

        }

        // tips is rendered as HTML, and tipsView stays in its layout state when tips is empty.
        if (!TextUtils.isEmpty(dialogBean.getTips())) {

            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(Html.fromHtml(dialogBean.getTips()));
        }

        // Binding happens before the ads are requested so the layout state, such as adLayout
        // visibility, is set before any ad callback changes it.
        bindBean();

        initDoubleAd();
        initFlowAd();
        initCloseAd();
        // A positive delay in milliseconds hides the more button now and shows it when
        // showMoreBtnTask runs; zero or a negative value leaves what setMoreBtn chose.
        long delayMoreBtn = dialogBean.getDelayDisplayMoreBtnTime();
        if (delayMoreBtn > 0) {
            ViewUtils.hide(moreBtn);
            ThreadUtils.runInUIThreadDelayed(showMoreBtnTask, delayMoreBtn);
        }
        doubleRequest = DoubleRequestSaver.peek();
    }

    /**
     * Runs from showMoreBtnTask once the delay set in onCreate has passed.
     */
    private void showMoreBtn() {
        ViewUtils.show(moreBtn);
    }

    /**
     * Used as the gift animation's completion step; the close ad's own callbacks then finish the
     * Activity.
     */
    private void showCloseAd() {
        if (closeAdWorker != null) {
            closeAdWorker.showAdDefault(this);
        }
    }


    /**
     * Chooses how the dialog can be closed: -1 hides both close views, 0 shows the close icon at
     * once, and 1 shows a countdown that swaps to the icon when it reaches zero. Other values
     * leave the layout's own visibility.
     */
    private void setCloseType(int i) {
        if (i == -1) {
            countDownClose.setVisibility(View.GONE);
            closeBtn.setVisibility(View.GONE);
        }
        if (i == 0) {
            countDownClose.setVisibility(View.GONE);
            closeBtn.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            countDownClose.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.GONE);
            // The countdown text is formatted with countDown, which starts at 3.
            countDownClose.setText(String.format(StringDecoder.decode(""), countDown));
            TimerTask countDownTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Decremented on the Timer's own thread, while the view change is posted to
                    // the main thread; the TextView must not be touched from here.
                    countDown--;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // With countDown starting at 3 and the task first running after 1000
                            // ms and then every 1000 ms, it reads 2, then 1, then 0 at about three
                            // seconds, which shows the close icon and cancels the timer so no
                            // further ticks run.
                            if (countDown <= 0) {
                                countDownClose.setVisibility(View.GONE);
                                closeBtn.setVisibility(View.VISIBLE);
                                countDownTimer.cancel();
                            } else {
                                countDownClose.setText(String.format(StringDecoder.decode(""), countDown));
                            }
                        }
                    });
                }
            };
            countDownTimer.schedule(countDownTimerTask, 1000, 1000);
        }
    }

    /**
     * Only 1 shows the more button, with a default label when the text is null or empty; any other
     * value hides it.
     */
    private void setMoreBtn(int i, String text) {
        if (i == 1) {
            if (text == null || text.isEmpty()) {
                text = StringDecoder.decode("");
            }
            moreBtn.setText(text);
            moreBtn.setVisibility(View.VISIBLE);
        } else {
            moreBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 0 hides the new-user tag; 1 shows it and, when FontUtils.isAgreed() is true, also shows a
     * clickable protocol link; other values leave the layout state.
     */
    private void setNewUserTag(int i) {
        if (i == 0) {
            newUserTag.setVisibility(View.GONE);
        } else if (i == 1) {
            newUserTag.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
            newUserTag.setVisibility(View.VISIBLE);
            if (FontUtils.isAgreed()) {
                TextView user_private = findViewById(R.id.user_private);
                user_private.setVisibility(View.VISIBLE);
                user_private.setText(Html.fromHtml(StringDecoder.decode("")));
                user_private.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The link is built by putting the base URL from CoreSettings into a route
                        // template, which LaunchHelper then opens.
                        String url = StringDecoder.decode("") + CoreSettings.getBaseUrl();
                        String USER_PROTOCOL = StringDecoder.decode("");
                        USER_PROTOCOL = USER_PROTOCOL.replace(StringDecoder.decode(""), url);
                        LaunchHelper.launch(GeneralWinningDialog.this.getApplicationContext(), USER_PROTOCOL);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * A value of 0 hides both the double button and its tag; any other value shows them, with the
     * tag text formatted from the bean's multiple. The tag animation is started in either case.
     */
    private void updateDoubleBtn(int value) {
        doubleBtn.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        doubleBtn.setText(StringDecoder.decode(""));
        tipView.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
        tipView.setText(String.format(StringDecoder.decode(""), dialogBean.getMultiple()));
        Animation tag_anim = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_double_btn_tag_anim);
        tipView.startAnimation(tag_anim);
    }

    /**
     * Routed through runOnUiThread so a caller on any thread changes the view on the UI thread; on
     * the UI thread it runs at once. 0 hides the ad area, any other value shows it.
     */
    private void updateAdLayout(final int value) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Slides the image vertically from one parent height above its place to one parent height
     * below over 1200 ms, and fillAfter keeps it at the end position afterwards.
     */
    private void startAnimImage() {
        if (animImg != null) {
            final Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
            translateAnimation.setDuration(1200);
            translateAnimation.setFillAfter(true);
            animImg.startAnimation(translateAnimation);
        }
    }

    /**
     * null hides the title image, EMPTY_URL shows whatever image the layout already has, and any
     * other value shows it and loads the bitmap asynchronously through ImageLoader, filling the
     * view only when loading completes.
     */
    private void setTitleImage(String imageURL) {

        final ImageView titleImage = findViewById(R.id.sceneadsdk_title_image);

        if (imageURL == null) {
            titleImage.setVisibility(View.GONE);

        } else if (imageURL.equals(EMPTY_URL)) {
            titleImage.setVisibility(View.VISIBLE);
        } else {
            titleImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(imageURL
                , new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (null != titleImage) {
                        titleImage.setImageBitmap(bitmap);
                    }
                }
            });

        }
    }

    /**
     * Sends one statistics event carrying the clicked button's name together with the bean's
     * reward, coin source and source title.
     */
    private void reportStatistics(String button) {
        HashMap data = new HashMap<>();
        data.put(StringDecoder.decode(""), button);
        data.put(StringDecoder.decode(""), String.valueOf(dialogBean.getReward()));
        data.put(StringDecoder.decode(""), dialogBean.getCoinFrom());
        data.put(StringDecoder.decode(""), dialogBean.getFromTitle());
        StatisticsAgent.getInstance(this).onEvent(StringDecoder.decode(""), data);
    }


    /**
     * Hides the tip when the text is null or empty; otherwise it shows the text.
     */
    private void setShowTip(String str) {
        TextView showTip = findViewById(R.id.sceneadsdk_show_tip);
        if (str == null || str.isEmpty()) {
            showTip.setVisibility(View.GONE);
        } else {
            showTip.setText(str);
            showTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The gift view is created lazily and added over the whole decor view only once; later calls
     * reuse it and only replay the animation.
     */
    private void showGiftAnimation() {
        if (giftView == null) {
            giftView = new CommonRewardGiftView(this);
            ((ViewGroup) getWindow().getDecorView()).addView(giftView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        giftView.openGiftAnimation(new Runnable() {
            @Override
            public void run() {
                showCloseAd();
            }
        });
    }

    private void initFlowAd() {
        // Loads only when the bean asks for an ad and no flow worker exists yet, so a second call
        // does not create a second worker.
        if (dialogBean != null && dialogBean.getIsShowAd() == 1 && flowAdWorker == null) {
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer(findViewById(R.id.xmSceneAdContainer));
            SceneAdRequest posItem = new SceneAdRequest(dialogBean.getFlowPosition());
            applyAdPath(posItem);
            flowAdWorker = new AdWorker(this, posItem, params, new AdListener() {
                @Override
                public void onAdFailed(String reason) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Load failure, closing, and show failure all hide the ad area so no empty
                    // banner space is left.
                    updateAdLayout(0);
                }

                @Override
                public void onAdLoaded() {
                    if (flowAdWorker != null) {
                        // A loaded banner is shown right away and its background animation is
                        // started with it.
                        flowAdWorker.showAdDefault(GeneralWinningDialog.this);
                        openFlowAdAnimation();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    updateAdLayout(0);
                }

                @Override
                public void onAdClicked() {
                    //增加广告点击上报
                    reportStatistics(StringDecoder.decode(""));
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    updateAdLayout(0);
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoFinish() {
                }
            });
            // Starts loading; the listener above then decides between showing the banner and
            // hiding its area.
            flowAdWorker.reloadAll();
        }
    }

    /**
     * A reward of -1 hides the whole ticker row; any other value shows it.
     */
    private void setTickerLayoutVisible(int reward) {
        if (reward == -1) {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sceneAdSdk_ticker_linner_layout).setVisibility(View.VISIBLE);
        }

    }

    /**
     * The JSON string extra wins over the Serializable extra; when neither is present a toast is
     * shown and dialogBean stays null. The ad path falls back to a new SceneAdPath when the intent
     * carries none.
     */
    private void parseIntent() {
        try {
            Intent intent = getIntent();
            if (intent.getStringExtra(CONFIG_STRING) != null) {
                String config = intent.getStringExtra(CONFIG_STRING);
                // fastjson maps the JSON fields onto the bean; a malformed string throws and lands
                // in the catch below.
                dialogBean = JSON.parseObject(config, GeneralWinningDialogBean.class);
            } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
                dialogBean = (GeneralWinningDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
            } else {
                ToastUtils.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
            }
            Parcelable parcelExtra = intent.getParcelableExtra(StringDecoder.decode(""));
            if (parcelExtra != null) {
                adPath = (SceneAdPath) parcelExtra;
            } else {
                adPath = new SceneAdPath();
            }
        } catch (Exception e) {
            // a bad extra leaves the bean unset; onCreate then closes the dialog
        }
    }

    /**
     * Only 1 changes the layout: the background and head image are hidden and the margins of the
     * background and top spacer are zeroed so the content moves up; any other value keeps the
     * layout.
     */
    private void setHideHeadImage(int hideHeadImage) {


        if (hideHeadImage == 1) {

            AdaptationImageView bg_view = findViewById(R.id.bg_view);
            bg_view.setVisibility(View.GONE);
            bg_view = findViewById(R.id.bg_view);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bg_view.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            bg_view.setLayoutParams(marginLayoutParams);

            findViewById(R.id.sceneadsdk_headImage).setVisibility(View.GONE);


            LinearLayout sceneadsdk_top_space = findViewById(R.id.sceneadsdk_top_space);
            marginLayoutParams = (ViewGroup.MarginLayoutParams) sceneadsdk_top_space.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            sceneadsdk_top_space.setLayoutParams(marginLayoutParams);

        }

    }

    private void initDoubleAd() {
        // The doubling video is requested only when the bean asks for the double button and no
        // worker exists yet.
        if (dialogBean != null && dialogBean != null && dialogBean.getIsShowDoubleBtn() == 1 && doubleAdWorker == null) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getPosition());
            applyAdPath(adRequest);
            doubleAdWorker = new AdWorker(this, adRequest, null, new AdListener() {
                @Override
                public void onAdFailed(String reason) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdLoaded() {
                    // The double button becomes visible only here, once the video is loaded, using
                    // the bean's isShowDoubleBtn as the show flag.
                    if (dialogBean != null) {
                        doubleAdLoaded = true;
                        updateDoubleBtn(dialogBean.getIsShowDoubleBtn());
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onAdClosed() {
                    // When the doubling video closes, the after-double ad is shown if
                    // initAfterDoubleAd created one.
                    if (afterDoubleAdWorker != null) {
                        afterDoubleAdWorker.showAdDefault(GeneralWinningDialog.this);
                    }

                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");

                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Loading the after-double ad starts as the doubling video appears, so it has
                    // the length of the video to load.
                    initAfterDoubleAd();
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // After the reward, the double button is hidden so doubling cannot be
                    // triggered twice, and a progress dialog is shown until a result arrives.
                    updateDoubleBtn(0);
                    showDialog();
                    // Routes are tried in order: a third-party JSON request through the
                    // controller, then the IDoubleListener request peeked in onCreate, and
                    // otherwise the wheel coin doubling request built from the bean's coin detail
                    // id, business type and coin detail type.
                    if (dialogBean.getRequestDoubleJsonString() != null) {
                        WinningDialogController.getIns(context).thirdPartyDouble(dialogBean.getRequestDoubleJsonString());
                    } else if (doubleRequest != null) {
                        requestDoubleReward();
                    } else {
                        WinningDialogController.
                            getIns(context).
                            requestWheelCoinDouble(
                                dialogBean.getCoinDetailId()
                                , dialogBean.getBusinessType(),
                                dialogBean.getCoinDetailType());
                    }
                }

                @Override
                public void onVideoFinish() {
                }
            });
            doubleAdWorker.reloadAll();
        }
    }


    /**
     * Applies every display option of the bean in turn: close type, new-user tag, tip, head image,
     * title image, more button, ticker value, reward tip, ad area, ticker row, the sliding image
     * and the statistics window name.
     */
    private void bindBean() {

        if (null == dialogBean) {
            finish();
            return;
        }

        setCloseType(dialogBean.getCloseType());
        setNewUserTag(dialogBean.getNewUser());
        setShowTip(dialogBean.getShowTip());
        setHideHeadImage(dialogBean.getHasHideHeadImage());
        setTitleImage(dialogBean.getHasShowTitleImage());
        setMoreBtn(dialogBean.getIsShowMoreBtn(), dialogBean.getMoreBtnText());
        if (dialogBean.getThirdPartyDoubleBefore() != null) {
            if (dialogBean.getThirdPartyDoubleBefore() != null) {
                // The ticker is first set, without animation, to a string formatted from 0 with a
                // pattern that embeds the length of the final text, and is then set to the real
                // text, so it animates from that placeholder to the value; the third-party text
                // takes precedence over the numeric reward.
                tickerView.setText(String.format(StringDecoder.decode("") + dialogBean.getThirdPartyDoubleBefore().length()
                    + StringDecoder.decode(""), 0), false);
                tickerView.setText(dialogBean.getThirdPartyDoubleBefore());
            }
        } else {
            String reward = String.valueOf(dialogBean.getReward());
            tickerView.setText(String.format(StringDecoder.decode("") + reward.length()
                + StringDecoder.decode(""), 0), false);
            tickerView.setText(reward);
        }
        // A non-empty reward tip replaces the first unit label with the second one and shows the
        // tip text.
        if (!TextUtils.isEmpty(dialogBean.getRewardTip())) {
            findViewById(R.id.general_winning_unit1).setVisibility(View.GONE);

            findViewById(R.id.general_winning_unit2).setVisibility(View.VISIBLE);
            rewardTip.setVisibility(View.VISIBLE);
            rewardTip.setText(dialogBean.getRewardTip());
        }
        updateAdLayout(dialogBean.getIsShowAd());

        setTickerLayoutVisible(dialogBean.getReward());

        startAnimImage();
        // The window name is set on the shared StatisticsAgent only when present, so later events
        // can be attributed to this window.
        if (!TextUtils.isEmpty(dialogBean.getWindowName())) {
            StatisticsAgent.getInstance(this.getApplicationContext()).setWindowName(dialogBean.getWindowName());
        }
    }

    @Override
    public void finish() {
        // The Activity closes without a transition animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Receives doubling results on the main thread while the Activity is registered between
     * onCreate and onDestroy; events with any code other than 11 or 12 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(final WheelEvent eventType) {

        if (null == eventType) {

            return;
        }
        switch (eventType.getWhat()) {
            case 12:
                ((BaseActivity) context).hideDialog();
                // Code 12 shows the doubled value: the third-party text if there is one, otherwise
                // reward times multiple, e.g. reward 50 with multiple "3" shows 150.
                // Integer.parseInt throws NumberFormatException when multiple is not a whole
                // number.
                if (dialogBean.getThirdParthDoubleAfter() != null) {
                    tickerView.setText(dialogBean.getThirdParthDoubleAfter());
                } else {
                    int multiple = Integer.parseInt(dialogBean.getMultiple());
                    tickerView.setText(String.valueOf(dialogBean.getReward() * multiple));
                }
                break;
            case 11:
                ((BaseActivity) context).hideDialog();
                break;
        }

    }

    /**
     * Used when a doubling request was registered with DoubleRequestSaver; on success, once the
     * Activity is not destroyed, it hides the progress dialog and shows the doubled number, and on
     * failure it only hides the dialog and leaves the ticker as it was.
     */
    private void requestDoubleReward() {
        doubleRequest.doRequest(new IDoubleListener() {
            @Override
            public void onSuccess(int doubledNumber) {
                if (isDestory()) {
                    return;
                }
                hideDialog();
                if (tickerView != null) {
                    tickerView.setText(String.valueOf(doubledNumber));
                }
            }

            @Override
            public void onFail(String error) {

                hideDialog();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.sceneAdSdk_close) {
            // closeAdLoaded is only set by the close worker's callback, so the worker exists here;
            // the content is made INVISIBLE rather than GONE so the layout keeps its size, and the
            // close ad's onAdClosed or onAdShowFailed finishes the Activity.
            if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded) {
                closeAdWorker.showAdDefault(this);
                contentLayout.setVisibility(View.INVISIBLE);
            } else {
                finish();
            }
            // The route is launched and the close click reported whether the dialog finishes now
            // or after the close ad.
            LaunchHelper.launch(this, StringDecoder.decode(""));

            reportStatistics(StringDecoder.decode(""));

        } else if (v.getId() == R.id.sceneAdSd_more_btn) {
            // The jump type picks the action: -1 only tracks and finishes, 1 shows the close ad
            // with an optional toast when it is ready, 0 runs a WeChat task, 2 only finishes, 3
            // plays the gift animation before the close ad, and 4 opens a route. Any other value
            // does nothing.
            if (dialogBean.getMoreBtnJumpType() == -1) {
                String moreBtnText = dialogBean.getMoreBtnText();
                StatisticsAgent.getInstance(this).trackClick(dialogBean.getFromTitle(), StringDecoder.decode("") + moreBtnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 1) {
                if (dialogBean.getCloseDialogPosition() != null && closeAdLoaded && closeAdWorker != null) {
                    closeAdWorker.showAdDefault(this);
                    String closeTip = dialogBean.getCloseAdTip();
                    if (!TextUtils.isEmpty(closeTip)) {
                        ToastUtils.showSingleToast(this, closeTip);
                    }
                } else {
                    finish();
                }


                reportStatistics(StringDecoder.decode(""));

            } else if (dialogBean.getMoreBtnJumpType() == 0) {
                String moreBtnText = dialogBean.getMoreBtnText();

                WechatTaskController
                    .getIns(getApplicationContext())
                    .getAndExecWxTask(StringDecoder.decode(""));

                reportStatistics(StringDecoder.decode(""));

                StatisticsAgent.getInstance(this).trackClick(dialogBean.getFromTitle(), StringDecoder.decode("") + moreBtnText, "");
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 2) {
                finish();
            } else if (dialogBean.getMoreBtnJumpType() == 3) {
                // Type 3 needs both the simulate-click rule met and the close ad loaded; otherwise
                // the more button simply finishes.
                if (simulateClickOpen && closeAdLoaded && closeAdWorker != null) {
                    showGiftAnimation();
                    contentLayout.setVisibility(View.INVISIBLE);
                } else {
                    finish();
                }
            } else if (dialogBean.getMoreBtnJumpType() == 4) {
                String moreBtnText = dialogBean.getMoreBtnText();
                StatisticsAgent.getInstance(this).trackClick(dialogBean.getFromTitle(), StringDecoder.decode("") + moreBtnText, "");
                LaunchHelper.launch(this, StringDecoder.decode(""));
                finish();

            }
        } else if (v.getId() == R.id.sceneAdSd_double_btn) {

            reportStatistics(StringDecoder.decode(""));

            StatisticsAgent.getInstance(this).trackClick(dialogBean.getFromTitle(), StringDecoder.decode(""), "");
            // The video is shown only after it reported loading; every other case shows the no-ad
            // toast.
            if (doubleAdLoaded) {
                if (doubleAdWorker != null) {
                    doubleAdWorker.showAdDefault(this);
                } else {
                    ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
                }
            } else {
                ToastUtils.showSingleToast(this, getString(R.string.sceneadsdk_winning_dialog_no_ad_tip));
            }
        }
        // Called last so the analytics SDK records the click on every branch above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup stops the countdown, frees the doubling and flow ad workers, removes the pending
        // show-more task, and unregisters from EventBus so no WheelEvent reaches the destroyed
        // Activity.
        CoreSettings.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (doubleAdWorker != null) {
            doubleAdWorker.destroy();
        }
        if (flowAdWorker != null) {
            flowAdWorker.destroy();
        }
        doubleRequest = null;
        ThreadUtils.removeFromUiThread(showMoreBtnTask);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and does nothing, so the dialog closes only through its buttons
        // or its ads.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);

        }

    }

    /**
     * Returns true only for jump type 3 with a simulate-click config, when the current count is
     * past the threshold and the excess is a multiple of the cycle, with a cycle of 0 meaning
     * every count past the threshold. For example, current 7 with threshold 3 gives 4: cycle 2
     * gives true, cycle 3 gives false, and current 3 gives 0, which is false. A true result also
     * relabels the more button.
     */
    public boolean calculateOpenSimulateClick() {
        if (dialogBean.getMoreBtnJumpType() == 3) {
            if (dialogBean.getSimulateClick() != null) {
                int currentCount = dialogBean.getSimulateClick().getCurrentCount();
                int offValue = currentCount - dialogBean.getSimulateClick().getAfterHowMannyTimes();
                int cycle = dialogBean.getSimulateClick().getEveryNumTimes();
                if (offValue > 0 && (cycle == 0 || offValue % cycle == 0)) {
                    moreBtn.setText(StringDecoder.decode(""));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Makes the banner background visible and plays its animation, and is called right after the
     * flow ad is shown.
     */
    public void openFlowAdAnimation() {
        View ad_bg = findViewById(R.id.sceneAdSd_ad_bg);
        ad_bg.setVisibility(View.VISIBLE);
        Animation ad_bg_animation = AnimationUtils.loadAnimation(this, R.anim.sceneadsdk_ad_bg_anim);
        ad_bg.startAnimation(ad_bg_animation);
    }

    /**
     * Loads the close ad only when the bean names a position for it; its close and show failure
     * both finish the Activity, so showing it is the last step before the dialog ends.
     */
    private void initCloseAd() {
        if (dialogBean != null && dialogBean.getCloseDialogPosition() != null) {
            SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getCloseDialogPosition());
            applyAdPath(adRequest);
            closeAdWorker = new AdWorker(this, adRequest, null, new AdListener() {
                @Override
                public void onAdFailed(String reason) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdLoaded() {
                    closeAdLoaded = true;
                    // The simulate-click decision is made only once the close ad is ready, because
                    // the gift animation ends by showing this ad.
                    simulateClickOpen = calculateOpenSimulateClick();
                }

                @Override
                public void onStimulateSuccess() {
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    finish();
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onAdShowFailed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    finish();
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }

                @Override
                public void onVideoFinish() {
                }
            });
            closeAdWorker.reloadAll();
        }
    }

    /**
     * Every ad request made here goes through this method, so all of them carry the same path read
     * by parseIntent.
     */
    private void applyAdPath(SceneAdRequest adRequest) {
        adRequest.setAdPath(adPath);
    }

    /**
     * Runs each time the doubling video is shown, creating and loading a new worker for a
     * non-empty after-double position, which replaces any earlier one; an empty position leaves
     * afterDoubleAdWorker as it was.
     */
    private void initAfterDoubleAd() {
        if (dialogBean != null) {
            if (!TextUtils.isEmpty(dialogBean.getAdPositionAfterDouble())) {
                SceneAdRequest adRequest = new SceneAdRequest(dialogBean.getAdPositionAfterDouble());
                applyAdPath(adRequest);
                afterDoubleAdWorker = new AdWorker(this, adRequest);
                afterDoubleAdWorker.reloadAll();
            }
        }
    }
}
