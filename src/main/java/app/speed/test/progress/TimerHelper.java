/*
 * Static registry of Timers keyed by a handler and a what code. cancelMessages stops the Timer for
 * one pair and removes its entry.
 */
package app.speed.test.progress;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class TimerHelper {

    /**
     * A plain static HashMap shared by all callers, with no synchronization.
     */
    public static Map<TimerKey, Timer> timers = new HashMap<>();

    public static void cancelMessages(Handler handler, int what) {
        if (handler != null) {
            TimerKey key = new TimerKey(handler, what);
            Timer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
            // The entry is removed even when no Timer was found, so this is harmless for unknown
            // keys.
            timers.remove(key);
        }
    }

    public static class TimerKey {

        private final Handler handler;
        private final int what;

        public TimerKey(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TimerKey)) return false;
            TimerKey other = (TimerKey) o;
            // The handler is compared by reference, so keys match only for the same Handler
            // instance; hashCode uses identityHashCode to agree with this.
            return handler == other.handler && what == other.what;
        }

        @Override
        public int hashCode() {
            return 31 * System.identityHashCode(handler) + what;
        }
    }

}
