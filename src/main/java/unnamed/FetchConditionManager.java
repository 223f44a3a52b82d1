package unnamed;

/**
 * The conditions that the SDK's fetches depend on (the signed-in user): a login refreshes them, and
 * the time of the last refresh is kept.
 */
public class FetchConditionManager {

    private static final FetchConditionManager INSTANCE = new FetchConditionManager();

    private volatile long refreshTime;

    public static FetchConditionManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        refreshTime = System.currentTimeMillis();
    }
}
