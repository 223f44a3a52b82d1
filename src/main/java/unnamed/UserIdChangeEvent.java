package unnamed;

/**
 * EventBus event of the SDK user's change (what 1 = signed in); the web screen reloads on it.
 */
public class UserIdChangeEvent {

    private final int what;

    public UserIdChangeEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
