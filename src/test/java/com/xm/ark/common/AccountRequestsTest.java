/*
 * Checks two account-side calls. UserService.updateUserCdid, made with no prior login, reaches its
 * error callback and never its success one. WithdrawController.withdraw posts a WithdrawEvent with
 * what 1 and then throws NullPointerException. The test instance subscribes on EventBus to collect
 * each event's what.
 */
package com.xm.ark.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The account's and the withdrawal's requests: a user request before any login reports its error; a
 * withdrawal announces its start, then stops where the SDK's host is asked of the SDK service,
 * which ModuleService does not have.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    /**
     * Filled by the subscriber during the post; it is read only after withdraw has thrown.
     */
    private final List<Integer> withdrawEvents = new ArrayList<>();

    @Subscribe
    public void onWithdraw(WithdrawEvent event) {
        withdrawEvents.add(event.getWhat());
    }

    @Test
    public void aUserRequestBeforeAnyLoginReportsItsError() {
        UserService service = new UserService();
        service.init(RuntimeEnvironment.getApplication());
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();

        // The error is asserted right after this call with no looper turn, so it must arrive
        // synchronously on this thread.
        service.updateUserCdid("cdid", answer::set, error::set);

        assertNotNull(error.get());
        assertNull(answer.get());
    }

    @Test
    public void aWithdrawalStartsThenStopsAtTheMissingSdkService() {
        Application app = RuntimeEnvironment.getApplication();
        // Registered only around the call and unregistered in finally, so a failing assertion
        // leaves no subscriber on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            assertThrows(NullPointerException.class, () -> WithdrawController.getIns(app).withdraw());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Checked after the throw: withdraw posts its start event before it reaches the step that
        // throws.
        assertEquals(List.of(1), withdrawEvents);
    }
}
