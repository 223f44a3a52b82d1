package app.speed.test;

import android.widget.Toast;

import app.speedtest.SpeedViewModel;

import c.m.q;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Runs on the thread of SpeedTest.handler after the command returns, and publishes the average to
 * the view model.
 */
public final class PingResultRunnable implements Runnable {

    public final PingResultTask task;

    public PingResultRunnable(PingResultTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        SpeedTest.ResultCallback callback = task.test.callback;
        if (callback != null) {
            String avgValue = task.avgValue;
            SpeedViewModel viewModel = (SpeedViewModel) callback;
            q<String> pingValue;
            String text;
            // A null average means no line with "avg" was read; a toast is shown and "-" is
            // published.
            if (avgValue == null) {
                Toast.makeText(viewModel.context.getApplicationContext(),
                        "\u5f53\u524d\u65e0\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u518d\u8bd5\u8bd5", 0)
                        .show();
                pingValue = viewModel.pingValue;
                text = "-";
            } else {
                // The parse sits outside the try, so a non-numeric field throws here.
                double parseDouble = Double.parseDouble(avgValue);
                try {
                    // average ping rounded up to a whole number
                    DecimalFormat format = new DecimalFormat("0.00");
                    // No fraction digits with RoundingMode.UP: 12.01 gives "13", 12.0 stays "12".
                    format.setMaximumFractionDigits(0);
                    format.setGroupingSize(0);
                    format.setRoundingMode(RoundingMode.UP);
                    text = format.format(parseDouble);
                } catch (Exception e) {
                    text = "" + parseDouble;
                }
                pingValue = viewModel.pingValue;
            }
            pingValue.i(text);
        }

    }
}
