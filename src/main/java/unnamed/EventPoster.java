package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Sends an event to the web pages that listen (a JsEvent on EventBus).
 */
public final class EventPoster {

    public static void post(String name, JSONObject data) {
        EventBus.getDefault().post(new JsEvent(name, data));
    }
}
