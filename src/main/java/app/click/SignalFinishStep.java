/*
 * Last step of the signal screen's animation chain, handed to startAnimation by SignalWifi2Step.
 * It marks the second Wi-Fi row done and shows the result and finish views. It hides the scan,
 * signal and both Wi-Fi rows, then displays a random percentage. That percentage is saved, along
 * with the current time, in the private "chonglang" SharedPreferences file.
 */
package app.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.velsalio.arable.R;
import com.velsalio.arable.activity.ChonglangSignalActivity;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignalFinishStep extends Lambda implements Function0<Unit> {
    public final ChonglangSignalActivity activity;

    public SignalFinishStep(ChonglangSignalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().ivWifi2.setImageResource(R.drawable.chonglang_icon_signal_finish_small);
        activity.getBinding().resultView.setVisibility(View.VISIBLE);
        activity.getBinding().finishView.setVisibility(View.VISIBLE);
        activity.getBinding().ivCircle.setImageResource(R.drawable.chonglang_bg_circle);
        activity.getBinding().scanRow.setVisibility(View.GONE);
        activity.getBinding().signalRow.setVisibility(View.GONE);
        activity.getBinding().wifi1Row.setVisibility(View.GONE);
        activity.getBinding().wifi2Row.setVisibility(View.GONE);
        // nextInt(49) yields 0 to 48, so percent is 1 to 49: a draw of 0 gives 1, and 48 gives 49.
        int percent = new Random().nextInt(49) + 1;
        activity.getBinding().tvResult.setText("WiFi信号优化" + percent + "%");

        SharedPreferences prefs = activity.getSharedPreferences("chonglang", Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk in the background; percent and time go
        // in two separate edits.
        prefs.edit().putInt("KEY_CHONGLANG_SIGNAL_HISTORY", percent).apply();

        // Epoch milliseconds from the wall clock, stored under its own key beside the percent.
        long time = System.currentTimeMillis();
        prefs = activity.getSharedPreferences("chonglang", Context.MODE_PRIVATE);
        prefs.edit().putLong("KEY_CHONGLANG_SIGNAL_HISTORY_TIME", time).apply();
        return Unit.INSTANCE;
    }
}
