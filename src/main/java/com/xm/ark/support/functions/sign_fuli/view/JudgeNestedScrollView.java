/*
 * A NestedScrollView that only takes over a drag when the drag is mostly vertical and it can still
 * scroll that way. onInterceptTouchEvent adds up the absolute X and Y travel since ACTION_DOWN. On
 * each move it either claims the gesture or leaves it to the children, so the view never passes a
 * move to super. The needScroll flag can switch vertical interception off through setNeedScroll.
 * onMeasure turns it back on each time the first child's measured height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Last touch position, used to get the step size of each ACTION_MOVE.
     */
    private float lastX, lastY;
    private int touchSlop;
    /**
     * Total absolute travel on each axis since the last ACTION_DOWN; it never shrinks when the
     * finger turns back.
     */
    private float accumulatedDeltaY, accumulatedDeltaX;
    private boolean needScroll = true;

    /**
     * Starts at 0, so the first measure of a child with non-zero height sets needScroll to true.
     */
    private int lastChildHeight;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the scaled pixel distance a finger may move before it counts as a drag; it
        // is the minimum vertical travel below.
        ViewConfiguration configuration = ViewConfiguration.get(context.getApplicationContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction keeps the pointer index bits, so secondary-pointer events match no case here
        // and go to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts from zero travel, so totals from an earlier gesture
                // can't trigger interception.
                accumulatedDeltaX = accumulatedDeltaY = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                //垂直方向的增量、即坐标差，可能有负数
                float deltaY = curY - lastY;
                //分别将其作绝对值处理，并累加
                accumulatedDeltaX += Math.abs(curX - lastX);
                accumulatedDeltaY += Math.abs(curY - lastY);
                //更新坐标记录
                lastX = curX;
                lastY = curY;
                //1. X轴累加距离比Y轴大，是水平滑动
                //2. Y轴累加距离须大于阈值,Y轴累加距离比X轴大，是垂直滑动
                //3. 是否禁止垂直滚动
                //4. 还可以向上滚动
                //5. 还可以向下滚动
                if (accumulatedDeltaX < accumulatedDeltaY &&
                        accumulatedDeltaY >= touchSlop &&
                        needScroll &&
                        ((canScrollVertically(-1) && deltaY > 0) || (canScrollVertically(1) && deltaY < 0))) {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // Returning true moves the rest of the gesture to this view's onTouchEvent;
                    // the child that had it receives ACTION_CANCEL.
                    return true;
                } else {
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    // False leaves the move with the children; a later move of the same gesture
                    // can still be intercepted once the totals qualify.
                    return false;
                }
            default:
                break;
        }
        // Only non-move events reach here, so the base class still sees the down, up and cancel it
        // needs for its own state.
        boolean ret = super.onInterceptTouchEvent(ev);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first child is checked, as a NestedScrollView holds a single direct child.
        if (getChildCount() > 0) {
            int childMeasuredHeight = getChildAt(0).getMeasuredHeight();
            // A new content height re-enables vertical interception, so a setNeedScroll(false)
            // lasts only until the content is resized.
            if (childMeasuredHeight != lastChildHeight) {
                lastChildHeight = childMeasuredHeight;
                needScroll = true;
            }
        }
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Read on every ACTION_MOVE, so a change applies from the next move of the current gesture.
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
        for (int i = 0; i < 10; i++) {

        }
    }
}
