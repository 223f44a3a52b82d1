/*
 * A floating pendant that counts down to 23:59:59 of the local day, takes a limited number of taps
 * and shakes every five seconds once its tap task has started. startListener fetches the config; a
 * positive remaining count makes the view eligible, turns the remaining count into clicks already
 * made and starts the task and timer. Taps reach onClick, which may show a video-ad transition,
 * raises clickCount, reports an event and calls the outside listener. EventBus remaining-count
 * events then recompute the count and eligibility. Every hide goes through the overridden
 * setVisibility, which also stops the countdown.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.AdViewWrapper;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.statistics.StatisticsAgent;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：金豆浮窗
 */
public class JindouFloatView2 extends FrameLayout implements View.OnClickListener {

    private final static String startEventKey = StringDecoder.decode("");//埋点事件key, 开始
    private final static String stopEventKey = StringDecoder.decode("");//埋点事件key, 结束
    private final static String clickEventKey = StringDecoder.decode("");//埋点事件key, 点击

    /**
     * Gate read by setVisibility: a VISIBLE request is honored only while this is true.
     */
    private boolean countEnough;//判断是否有资格点击
    private boolean started;//判断是否开始了点击任务
    private boolean stopped;//判断任务是否结束

    /**
     * Drops by 1000 on each tick once started. It starts at 5000, so it reaches exactly 0 on every
     * fifth tick, which fires the shake.
     */
    private int remainingMillis;//距下次摇晃动画的剩余毫秒数
    /**
     * Replaced by a new instance on each call to startCountDownUntil, so start and cancel always
     * act on the latest timer.
     */
    private CountDownTimer countDownTimer;

    private AdViewWrapper adView;
    private AppCompatTextView contentTextView;

    private int maxClickTimes;//最大点击次数
    private int clickCount;//已点击次数
    private View.OnClickListener userClickListener;

    private ObjectAnimator shakeAnimator;//浮窗摇晃动画
    private SceneAdRequest adRequest;

    public JindouFloatView2(Context context) {
        this(context, null);
        // The framework calls onFinishInflate only for XML inflation. It is called by hand here so
        // the text view, click listener and animator exist.
        onFinishInflate();//代码创建时没有布局回调，在此完成初始化
    }

    public JindouFloatView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_jindou_floatwindow, this);
        Calendar mCalendar = Calendar.getInstance();
        // Only builds the timer, without starting it. The calendar passed in is changed to today's
        // 23:59:59.
        startCountDownUntil(mCalendar);
        remainingMillis = 5 * 1000;
        stopped = false;
    }

    //设置是否有资格点击
    private void setCountEnough(boolean countEnough) {
        this.countEnough = countEnough;
        // started is set only by setCurrentClickTimes. For example, with max 5 and 5 clicks the
        // view hides even when eligible.
        if (started && clickCount >= maxClickTimes) {
            this.countEnough = false;//已完成全部点击，此时即使有资格也不需要显示了
            setVisibility(GONE);
        } else {
            if (countEnough) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    //设置当前已点击次数
    private void setCurrentClickTimes(int clickTimes) {
        // Set before the early return and before reportEvent, because reportEvent and the event
        // handler both ignore calls until started.
        started = true;
        this.clickCount = clickTimes;
        if (clickTimes >= maxClickTimes) {
            setVisibility(GONE);
            return;
        }
        reportEvent(JindouFloatView2.startEventKey);
        //创建AdView
        if (adView == null) {
            initAdView();
        }
        refreshCounterView();
        //开始倒计时
        stopped = false;
        countDownTimer.start();
    }

    private void refreshCounterView() {
        // While no clicks have been made, each tick writes the countdown into the same text view
        // instead.
        if (this.clickCount > 0) {
            updateCounterText();
        }
    }

    private void startCountDownUntil(Calendar endTimeCalendar) {
        // Milliseconds are left from getInstance. Example: at 22:00:00 the countdown is 7199 s,
        // about 7,199,000 ms.
        endTimeCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endTimeCalendar.set(Calendar.MINUTE, 59);
        endTimeCalendar.set(Calendar.SECOND, 59);
        long endTimeMillis = endTimeCalendar.getTimeInMillis();
        Calendar currentCalendar = Calendar.getInstance();
        long currentTimeMillis = currentCalendar.getTimeInMillis();
        long countDownMillis = endTimeMillis - currentTimeMillis;

        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 7,199,000 ms gives 7199 s, so hour 1; 3599 s remain, so 59 minutes and
                // 59 seconds.
                int totalSeconds = (int) (millisUntilFinished / 1000);
                int hour = totalSeconds / 3600;
                totalSeconds = totalSeconds - hour * 3600;
                int minutes = totalSeconds / 60;
                totalSeconds = totalSeconds - minutes * 60;
                int seconds = totalSeconds;

                String hourString = formatTimeUnit(hour);
                String minutesString = formatTimeUnit(minutes);
                String secondsString = formatTimeUnit(seconds);

                String dateString = hourString + StringDecoder.decode("") + minutesString
                        + StringDecoder.decode("") + secondsString;
                if (clickCount == 0) {
                    contentTextView.setText(dateString);
                }

                if (started) {
                    //倒计时回调
                    remainingMillis = remainingMillis - 1000;
                    if (remainingMillis == 0) {
                        remainingMillis = 5000;
                        shakeAnimator.start();
                    }
                }
            }

            @Override
            public void onFinish() {
                // At the end of the day the timer is rebuilt against the new day's 23:59:59.
                // start() then hits the new instance, because startCountDownUntil reassigned the
                // field.
                StringDecoder.decode("");
                StringDecoder.decode("");
                Calendar newCalendar = Calendar.getInstance();
                startCountDownUntil(newCalendar);
                countDownTimer.start();
            }
        };
    }

    private String formatTimeUnit(int timeUnit) {
        String unitString;
        // Values below ten get a decoded prefix before the digit; larger values are printed as is.
        if (timeUnit < 10) {
            unitString = StringDecoder.decode("") + timeUnit;
        } else {
            unitString = String.valueOf(timeUnit);
        }
        return unitString;
    }

    private void initAdView() {
        // Clears this view's own listener; clicks then go through the wrapper's listener, which
        // calls back into onClick.
        setOnClickListener(null);
        adView = new AdViewWrapper(this);
        adView.setClickListener(this::onClick);
    }

    //更新计数文本
    private void updateCounterText() {
        // Joins the click count, a decoded separator and the maximum, for example 2 and 5.
        String countText = this.clickCount + StringDecoder.decode("") + maxClickTimes;
        contentTextView.setText(countText);
    }

    //更新计数
    private void updateClickCount(int clickCount) {
        this.clickCount = clickCount;

        // Hiding through setVisibility also stops the countdown and reports the stop event.
        if (clickCount >= maxClickTimes) {
            setVisibility(View.GONE);
        } else {
            refreshCounterView();
        }
    }

    //上报事件
    private void reportEvent(String key) {
        // Before the task starts nothing is sent, so the early stopCountDown from onFinishInflate
        // reports nothing.
        if (!started) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // On an exception the trace is printed and the event is still tracked with whatever
            // properties were set.
            properties.put(StringDecoder.decode(""), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(getContext()).trackEvent(StringDecoder.decode(""), properties);
    }

    //结束计数
    private void stopCountDown() {
        // stopped is reset only by setCurrentClickTimes, so later hides do not cancel again or
        // report again.
        if (!stopped) {
            stopped = true;//防止stopCountDown被多次调用
            countDownTimer.cancel();
            reportEvent(JindouFloatView2.stopEventKey);
        }
    }

    //获取剩余可点击次数
    private int getClickedCount(int remainingClicks) {
        // Turns a remaining count into clicks made. With max 5, remaining 2 gives 3, and remaining
        // 7 gives -2, clamped to 0.
        int sub = maxClickTimes - remainingClicks;
        return sub < 0 ? 0 : sub;
    }

    public void addOnClickListener(OnClickListener onClickListener) {
        this.userClickListener = onClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adView == null && started) {//如果已开始点击任务，需要重新初始化adView
            initAdView();
        }
        // onDetachedFromWindow cancels the timer, so a running task gets a new timer from now to
        // 23:59:59.
        if (started && !stopped) {//重新挂载时从此刻起重新倒计时
            countDownTimer.cancel();
            startCountDownUntil(Calendar.getInstance());
            countDownTimer.start();
        }
        // Paired with the unregister in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Sends every touch to this view's own handling, so taps count as clicks on this view
        // rather than on children.
        return true;//IMPORTANT：拦截子View（AdView）的点击事件
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only clicks whose source is this view count toward the task.
        if (v == this) {
            Activity activity;
            // Uses the context when it is an Activity, otherwise the current activity. The
            // transition is attempted only when one is found.
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            } else {
                activity = CoreSettings.getCurrentActivity();
            }
            if (activity != null) {
                VideoAdTransitionBean videoAdTransitionBean = new VideoAdTransitionBean();
                videoAdTransitionBean.setAdRequest(adRequest);
                videoAdTransitionBean.setCoin(JindouFloatController.getInstance().getCoin());
                VideoAdTransitionController.getIns().showTransitionIfNeed(getContext(), videoAdTransitionBean, null);
            }

            ++clickCount;
            // The tag gives the outside listener the new click count.
            v.setTag(clickCount);
            reportEvent(JindouFloatView2.clickEventKey);
            if (userClickListener != null) {
                userClickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        StringDecoder.decode("");
        String actionText = StringDecoder.decode("") + ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
        // countEnough is still false here, so this call also runs stopCountDown and leaves the
        // view hidden.
        setVisibility(GONE);
        contentTextView = findViewById(R.id.tv_content);
        // Swings a decoded property between -10 and 10. The 100 ms run repeats 3 times in reverse,
        // 400 ms in all. The end listener then resets rotation to 0.
        shakeAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), -10, 10);
        shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setRotation(0);
            }
        });
        shakeAnimator.setDuration(100);
        shakeAnimator.setRepeatCount(3);
        shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(JindouReminChangeEvent event) {
        if (event == null) {
            return;
        }
        // Events that arrive before the task starts are ignored.
        if (started) {
            int remainCount = event.getData();
            updateClickCount(getClickedCount(remainCount));
            // The count is updated first so that setCountEnough's completion check sees the new
            // clickCount.
            setCountEnough(remainCount > 0);
        }
    }

    /**
     * 启动逻辑
     */
    public void startListener(SceneAdPath scenePath) {
        // Kept for the video-ad transition built in onClick.
        adRequest = new SceneAdRequest(StringDecoder.decode(""), scenePath);
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener<JindouFloatConfig>() {
            @Override
            public void onFail(String s) {

            }

            @Override
            public void onSuccess(JindouFloatConfig configBean) {
                if (configBean != null) {
                    maxClickTimes = configBean.getConfig();
                    // setCountEnough runs while started is still false, so it shows the view; then
                    // the task starts. With no remaining clicks the view stays hidden and the task
                    // never starts.
                    if (configBean.getRemain() > 0) {
                        setCountEnough(true);
                        setCurrentClickTimes(getClickedCount(configBean.getRemain()));
                    }
                }
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Any request other than VISIBLE while eligible becomes GONE and stops the countdown.
        if (visibility == VISIBLE && countEnough) {
            super.setVisibility(VISIBLE);
        } else {
            stopCountDown();
            super.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // The timer is cancelled without setting stopped, so onAttachedToWindow can restart it.
        countDownTimer.cancel();
        if (adView != null) {
            adView.destroy();
        }
    }
}
