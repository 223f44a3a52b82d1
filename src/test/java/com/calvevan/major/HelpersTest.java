/*
 * Checks three helpers under Robolectric: the main cache model's value reaches a model built later
 * on the same application; the network manager's response check fails and reports null or empty
 * data; and the call-intent callback turns its result into a status for the caller.
 */
package com.calvevan.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.module.main.model.MainCacheDataModel;
import com.rn.io.utils.CallIntentCallback;
import com.xm.wifi.net.NetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The helpers: the main cache value, the check of a response's data, the call-intent result. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void cachedValueIsStoredForTheNextModelAndTheHiddenValueIsNotKept() {
        new MainCacheDataModel(RuntimeEnvironment.getApplication()).setCachedValue("42");
        // A fresh model reads the value the first one set, so the value does not live only in that
        // instance.
        MainCacheDataModel next = new MainCacheDataModel(RuntimeEnvironment.getApplication());
        assertEquals("42", next.getCachedValue());
        // Setting empty text afterwards must leave 42 in place for the next model.
        next.setCachedValue("");
        assertEquals("42", new MainCacheDataModel(RuntimeEnvironment.getApplication()).getCachedValue());
    }

    @Test
    public void emptyDataIsReportedAsAFailure() {
        List<String> failures = new ArrayList<>();
        // Each reported failure adds one entry, so the list's size counts failures.
        IResponse<Object> response = (code, message) -> failures.add(code + message);
        assertFalse(NetManager.Companion.getInstance().checkResponse(new ArrayList<>(), response, "list"));
        assertFalse(NetManager.Companion.getInstance().checkResponse(null, response, "none"));
        assertFalse(NetManager.Companion.getInstance().checkResponse("", response, "text"));
        assertEquals(3, failures.size());
        // Passing checks report nothing, so the count stays at the three failures above.
        assertTrue(NetManager.Companion.getInstance().checkResponse(Collections.singletonList(1), response, "list"));
        assertTrue(NetManager.Companion.getInstance().checkResponse("a", response, "text"));
        assertEquals(3, failures.size());
    }

    @Test
    public void callIntentResultGoesToTheCallerAndNoResultIsAFailure() {
        List<Boolean> results = new ArrayList<>();
        CallIntentCallback callback = new CallIntentCallback(status -> {
            results.add(status);
            return kotlin.Unit.INSTANCE;
        });
        // No result arrives as false; the JSON holding true then arrives as true.
        callback.invoke(null);
        JSONObject done = new JSONObject();
        done.put("", true);
        callback.invoke(done);
        assertEquals(List.of(false, true), results);
    }
}
