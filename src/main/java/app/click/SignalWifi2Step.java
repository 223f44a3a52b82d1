/*
 * Middle step of the signal animation chain. It marks the first Wi-Fi row done, reveals the second
 * row with a loading icon, and animates that icon.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.R;
import com.velsalio.arable.activity.ChonglangSignalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignalWifi2Step extends Lambda implements Function0<Unit> {
    public final ChonglangSignalActivity activity;

    public SignalWifi2Step(ChonglangSignalActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getBinding().ivWifi1.setImageResource(R.drawable.chonglang_icon_signal_finish_small);
        activity.getBinding().wifi2Row.setVisibility(View.VISIBLE);
        activity.getBinding().ivWifi2.setImageResource(R.drawable.chonglang_icon_signal_loading_small);
        // SignalFinishStep is passed as the next step, so once this animation is done the result
        // screen is built.
        activity.startAnimation(activity.getBinding().ivWifi2, new SignalFinishStep(activity));
        return Unit.INSTANCE;
    }
}
