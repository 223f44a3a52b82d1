/*
 * A non-cancelable transition dialog plays a Lottie animation 300 ms after creation and cycles a
 * loading label through text states every 500 ms. The label is driven by a Timer and each update
 * is posted to the UI thread. onStart schedules a dismissal 5000 ms later through TaskScheduler.
 * dismiss cancels the timer and removes that pending task, so closing by either path stops both.
 */
package com.calvevan.major.module.dialog.video_transition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.TaskScheduler;

public class VideoTransitionDialog extends Dialog {

    public VideoTransitionDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_transition, null);
        setContentView(view);
        // Created here and set to null in dismiss; startDotAnimation checks it, so a post that
        // arrives after dismissal schedules nothing.
        timer = new Timer();

        /* Start the animation after a short delay */
        LottieAnimationView lottieView = findViewById(R.id.lottie_view);
        lottieView.postDelayed(() -> {
            lottieView.setAnimation(StringDecoder.decode(""));
            lottieView.playAnimation();
        }, 300);

        /* Animate the loading text */
        View loadingTextView = findViewById(R.id.loading_text);
        loadingTextView.post(() -> {
            startDotAnimation((TextView) loadingTextView);
        });

    }

    private int dotIndex = 1;
    private StringBuilder textBuilder = new StringBuilder();
    private Timer timer;

    /**
     * The first tick fires at once (delay 0), then every 500 ms. TimerTask.run executes on the
     * Timer's own thread, which is why run posts the update to the TextView.
     */
    private void startDotAnimation(TextView textView) {
        if (timer != null) {
            timer.schedule(new TimerTask() {
                private void updateText(TextView view) {
                    // Cycles through the text states, one step every tick
                    dotIndex = dotIndex % 4;
                    if (dotIndex == 1) {
                        view.setText(StringDecoder.decode(""));
                    } else if (dotIndex == 2) {
                        view.setText(StringDecoder.decode(""));
                    } else if (dotIndex == 3) {
                        view.setText(StringDecoder.decode(""));
                    }

                    dotIndex++;
                }

                @Override
                public void run() {
                    textView.post(() -> updateText(textView));
                }
            }, 0, 500);
        }
    }

    /**
     * The same instance is scheduled in onStart and removed in dismiss. The isShowing check skips
     * dismissal if the dialog has already closed.
     */
    private Runnable dismissTask = () -> {
        if (isShowing()) {
            dismiss();
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Closes the dialog 5000 ms after it starts unless it is dismissed sooner.
        TaskScheduler.schedule(dismissTask, 5000L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            // purge drops the cancelled tasks from the queue. Nulling the timer then stops any
            // further dot scheduling.
            timer.purge();
        }
        timer = null;
        TaskScheduler.remove(dismissTask);
    }
}
