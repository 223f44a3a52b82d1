package unnamed;

/**
 * EventBus event of the app user's change (what 1 = signed in); the web views reload on it.
 */
public class UserChangeEvent {

    private final int what;

    public UserChangeEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
