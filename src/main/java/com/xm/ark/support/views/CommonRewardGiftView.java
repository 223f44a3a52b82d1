/*
 * Draws a gift-box image centred on a dimmed layer that fills its parent. openGiftAnimation shakes
 * the box, then grows it, and runs the caller's next step once the whole sequence ends.
 */
package com.xm.ark.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xm.ark.support.R;

/**
 * A gift box over the whole window: opening it shakes and grows the box, then runs what comes after
 * (the reward dialog shows its close ad).
 */
public class CommonRewardGiftView extends FrameLayout {

    private final ImageView giftView;

    public CommonRewardGiftView(Context context) {
        super(context);
        // Alpha 0x99 is 153 of 255, so the layer is black at about 60% opacity.
        setBackgroundColor(0x99000000);
        giftView = new ImageView(context);
        giftView.setImageResource(R.mipmap.scene_ad_sdk__general_winning_new_tag);
        // 120 dp turned into pixels; with a density of 3.0 the box is 360 by 360 px.
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        addView(giftView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void openGiftAnimation(final Runnable afterOpen) {
        // Rotates left and right by 12 degrees twice and comes back to 0.
        ObjectAnimator shake = ObjectAnimator.ofFloat(giftView, "rotation", 0, -12, 12, -12, 12, 0);
        shake.setDuration(600);
        ObjectAnimator growX = ObjectAnimator.ofFloat(giftView, "scaleX", 1f, 1.4f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(giftView, "scaleY", 1f, 1.4f);
        AnimatorSet grow = new AnimatorSet();
        grow.playTogether(growX, growY);
        grow.setDuration(300);
        AnimatorSet open = new AnimatorSet();
        // The shake takes 600 ms and is followed by the 300 ms grow, so the callback comes about
        // 900 ms after start.
        open.playSequentially(shake, grow);
        open.addListener(new AnimatorListenerAdapter() {
            // Android also calls onAnimationEnd after a cancel, so afterOpen runs even if the
            // animation is cut short.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (afterOpen != null) {
                    afterOpen.run();
                }
            }
        });
        open.start();
    }
}
