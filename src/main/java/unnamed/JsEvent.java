package unnamed;

import org.json.JSONObject;

/**
 * EventBus event for the web page: the name of a page event and its data.
 */
public class JsEvent {

    private final String name;
    private final JSONObject data;

    public JsEvent(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public JSONObject getData() {
        return data;
    }
}
