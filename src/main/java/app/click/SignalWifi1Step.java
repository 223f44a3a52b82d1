/*
 * One step of the signal screen's animation chain. It marks the signal row done, reveals the first
 * Wi-Fi row with a loading icon, and starts that icon's animation.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.R;
import com.velsalio.arable.activity.ChonglangSignalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignalWifi1Step extends Lambda implements Function0<Unit> {
    public final ChonglangSignalActivity activity;

    public SignalWifi1Step(ChonglangSignalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().ivSignal.setImageResource(R.drawable.chonglang_icon_signal_finish_small);
        activity.getBinding().wifi1Row.setVisibility(View.VISIBLE);
        activity.getBinding().ivWifi1.setImageResource(R.drawable.chonglang_icon_signal_loading_small);
        // Passing the next step here is what links the rows: signal, then Wi-Fi 1, then Wi-Fi 2,
        // then SignalFinishStep.
        activity.startAnimation(activity.getBinding().ivWifi1, new SignalWifi2Step(activity));
        return Unit.INSTANCE;
    }
}
