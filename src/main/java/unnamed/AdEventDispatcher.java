package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the SDK's ad events on the event bus for whoever listens.
 */
public class AdEventDispatcher {

    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Object event) {
        EventBus.getDefault().post(event);
    }
}
