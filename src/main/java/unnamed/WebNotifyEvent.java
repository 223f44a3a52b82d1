package unnamed;

/**
 * EventBus event that names the web page now in front by the unique flag of its JS interface
 * (what 0); the other pages then take no messages.
 */
public class WebNotifyEvent {

    private final int what;
    private final String data;

    public WebNotifyEvent(int what, String data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public String getData() {
        return data;
    }
}
