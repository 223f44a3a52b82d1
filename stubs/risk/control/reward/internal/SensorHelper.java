// Stand-in for the risk module's gyroscope helper (not served): while registered it turns the
// gyroscope's rotation rates into whole degrees per second and hands them to the listener.
package risk.control.reward.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

public class SensorHelper implements SensorEventListener {

    public SensorManager sensorManager;
    public final WeakReference<Context> contextRef;
    private final AngleChangeListener listener;

    private SensorHelper(Context context, AngleChangeListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    public static SensorHelper create(Context context, AngleChangeListener listener) {
        return new SensorHelper(context, listener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        listener.onAngleXChanged((int) Math.toDegrees(event.values[0]), (int) Math.toDegrees(event.values[1]),
                (int) Math.toDegrees(event.values[2]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
