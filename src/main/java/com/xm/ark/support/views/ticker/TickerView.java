/*
 * A text view that rolls between whole numbers. Setting text cancels any running roll, parses the
 * shown text and the new text as longs, and either sets the new text at once or animates between
 * the two values over 800 ms. It then sets the exact new text when the roll ends.
 */
package com.xm.ark.support.views.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number text that rolls to a new value: a new number counts up (or down) from the shown one; other
 * text, or a change without animation, is set at once.
 */
public class TickerView extends AppCompatTextView {

    /**
     * Kept so that the next setText can cancel a roll that is still running.
     */
    private ValueAnimator animator;

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        setText(text, true);
    }

    public void setText(final String text, boolean animate) {
        // Cancelling runs the old roll's end listener, which writes its own target text, so the
        // next line reads that target as the starting value.
        if (animator != null) {
            animator.cancel();
        }
        Long from = parse(getText() == null ? null : getText().toString());
        Long to = parse(text);
        // Text "12" going to "30" rolls; "12" going to "abc", or "7" going to "7", is set at once.
        if (!animate || from == null || to == null || from.equals(to)) {
            super.setText(text);
            return;
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(800);
        animator.addUpdateListener(animation ->
                super.setText(String.valueOf(Math.round((Float) animation.getAnimatedValue()))));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The final text is the caller's string as given, so " 30 " keeps its spaces even
                // though parse trimmed them.
                TickerView.super.setText(text);
            }
        });
        animator.start();
    }

    /**
     * Returns null for null text, or for text that is not a whole number after trimming; either
     * case turns off the roll.
     */
    private static Long parse(String text) {
        try {
            return text == null ? null : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
