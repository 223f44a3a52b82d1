package app.speed.test.progress;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class TimerHelper {

    public static Map<TimerKey, Timer> timers = new HashMap<>();

    /**
     * Cancels and removes the timer stored for this handler and what; a null handler does nothing.
     */
    public static void cancelMessages(Handler handler, int what) {
        if (handler != null) {
            TimerKey key = new TimerKey(handler, what);
            Timer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
            timers.remove(key);
        }
    }

    public static class TimerKey {

        public TimerKey(Handler handler, int what) {
        }
    }

}
