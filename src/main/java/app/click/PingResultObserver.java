/*
 * Observer that applies each PingResult to ChonglangPingActivity's views according to its state
 * code. State 1 fills in the time, packet, host and latency texts. State 3 shows the right icon
 * and starts an endless spin on it. State 2 cancels that spin and reveals the result text. Any
 * other state shows the result's message in a toast. The animator is kept in the activity's
 * rotateAnimator field, so state 2 can reach the animator that state 3 started.
 */
package app.click;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ping.PingResult;

import com.velsalio.arable.activity.ChonglangPingActivity;

public final class PingResultObserver implements Observer {
    public final ChonglangPingActivity activity;

    public PingResultObserver(ChonglangPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes every value delivered is a PingResult; any other type throws
        // ClassCastException here.
        PingResult result = (PingResult) obj;
        switch (result.state) {
            case 1:
                // progress update
                activity.getBinding().timeText.setText(String.valueOf(result.time));
                activity.getBinding().packetText.setText(String.valueOf(result.packetCount));
                activity.getBinding().hostText.setText(result.host);
                activity.getBinding().latencyText.setText(String.valueOf(result.latency));
                break;
            case 2:
                // finished: stop the spinner and show the result
                ObjectAnimator runningAnimator = activity.rotateAnimator;
                // The null check lets state 2 run even when no animator has been stored yet.
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                }
                activity.getBinding().iconRight.setVisibility(8);
                activity.getBinding().actionText.setVisibility(8);
                activity.getBinding().resultText.setVisibility(0);
                activity.getBinding().statusText.setText("\u7ed3\u679c");
                break;
            case 3:
                // started: show the rotating spinner
                activity.getBinding().actionText.setVisibility(0);
                activity.getBinding().resultText.setVisibility(8);
                activity.getBinding().iconRight.setVisibility(0);
                activity.getBinding().statusText.setText("\u5df2\u8f93\u5165\u7f51\u5740");
                // Turns from 0 to 360 degrees in 1000 ms. The linear interpolator keeps the speed
                // constant, and a repeat count of -1 (ValueAnimator.INFINITE) keeps it spinning
                // until it is cancelled.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.getBinding().iconRight, "rotation",
                        new float[]{0.0F, 360.0F}).setDuration(1000L);
                activity.rotateAnimator = animator;
                if (animator != null) {
                    animator.setInterpolator(new LinearInterpolator());
                }
                ObjectAnimator repeatingAnimator = activity.rotateAnimator;
                if (repeatingAnimator != null) {
                    repeatingAnimator.setRepeatCount(-1);
                }
                ObjectAnimator startingAnimator = activity.rotateAnimator;
                if (startingAnimator != null) {
                    startingAnimator.start();
                }
                break;
            default:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, result.message, 0).show();
                break;
        }
    }
}
