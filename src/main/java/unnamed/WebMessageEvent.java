package unnamed;

/**
 * EventBus event that sends a message to the web page that is in front (what 0 = call the page).
 */
public class WebMessageEvent {

    private final int what;
    private final WebMessageData data;

    public WebMessageEvent(int what, WebMessageData data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public WebMessageData getData() {
        return data;
    }
}
