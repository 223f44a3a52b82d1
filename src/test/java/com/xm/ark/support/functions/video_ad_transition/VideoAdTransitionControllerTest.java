package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The reward video behind the coin pendant: with no config for its position the load fails, a toast
 * says so and the transition ends. (Its watch-ad dialog stays away here: the dialog asks the user
 * service, which the SDK finds by a hidden name, and its show swallows that failure.)
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionControllerTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    @Test
    public void theRewardVideoFailsAndTheTransitionEnds() {
        host.start(ShowHost.class, null);
        VideoAdTransitionBean bean = new VideoAdTransitionBean();
        bean.setAdRequest(new SceneAdRequest("1"));
        bean.setCoin(30);
        AtomicBoolean dismissed = new AtomicBoolean();

        VideoAdTransitionController.getIns().showTransitionIfNeed(host.current(), bean, () -> dismissed.set(true));

        host.runUntil(dismissed::get, 5000);

        assertTrue(dismissed.get());
        assertTrue(Host.dialogs().isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
