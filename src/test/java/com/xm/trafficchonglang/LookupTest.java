/*
 * Exercises the IP and phone-number lookups on the tool tab of MainActivity, against the services
 * that Host.startStandIns opens and that closing its result shuts down. Each query types into
 * edit_ip, taps a button and runs the clock until the loading frame is hidden. Besides the
 * results, the tests cover the refusal of bad input, the failure toast when the services are
 * closed, and the ten-second pause the screens keep between queries.
 */
package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The IP and phone-number lookups, against the stand-in of the lookup service. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    private final Host host = new Host();
    /**
     * Holds what Host.startStandIns returned. It is closed after every test, and replaced by a
     * test that closes it early.
     */
    private AutoCloseable standIns;

    @Before
    public void openToolTab() throws Exception {
        standIns = Host.startStandIns();
        Host.setWifi(true);
        host.start(MainActivity.class, null).click("tab_tool");
    }

    @After
    public void stop() throws Exception {
        host.finishAll();
        standIns.close();
    }

    private void query(String button, String text) {
        // Both lookups read the same edit_ip field; only the button differs. The wait ends once
        // fl_loading is hidden, or after 10 000 ms.
        host.type("edit_ip", text).click(button)
                .runUntil(() -> host.view("fl_loading").getVisibility() == View.GONE, 10_000);
    }

    @Test
    public void ipLookupShowsTheRowsOfTheAddress() {
        host.click("btn_ip_query");
        // The spaces around the address do not stop the lookup, so the input is trimmed before
        // use.
        query("btn_query", " 114.114.114.114 ");

        assertEquals(View.VISIBLE, host.view("tv_province").getVisibility());
        assertEquals("江苏省", host.text("tv_province"));
        assertEquals("南京市", host.text("tv_city"));
        assertEquals("电信", host.text("tv_isp"));
        assertEquals(View.GONE, host.view("fl_loading").getVisibility());
    }

    @Test
    public void ipLookupRefusesAnInvalidAddressAndASecondQueryWithinTenSeconds() {
        host.click("btn_ip_query");
        // 300 is above 255, so the address is refused as invalid.
        query("btn_query", "300.1.1.1");
        assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast());

        // This query is not refused as too soon, so the invalid address did not start the
        // ten-second wait. The failed query does start it, as the next one is refused.
        query("btn_query", "8.8.8.8");
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        query("btn_query", "223.5.5.5");
        assertEquals("10秒内只能查询一次，请稍后重试", ShadowToast.getTextOfLatestToast());

        // After 10 000 ms of clock time a query is accepted again.
        host.advance(10_000);
        query("btn_query", "223.5.5.5");
        assertEquals("浙江省", host.text("tv_province"));
    }

    @Test
    public void ipLookupFailsWhenTheServiceCannotBeReached() throws Exception {
        // Closing the services makes the request fail. They are reopened at the end so the @After
        // close still has something to close.
        standIns.close();
        host.click("btn_ip_query");
        query("btn_query", "114.114.114.114");

        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.view("tv_province").getVisibility());
        standIns = Host.startStandIns();
    }

    @Test
    public void mobileLookupShowsTheRowsOfTheNumber() {
        host.click("btn_mobile_location");
        query("tv_query", "13800138000");

        assertEquals("13800138000", host.text("tv_mobile"));
        assertEquals("北京", host.text("tv_location"));
        assertEquals("中国移动", host.text("tv_company"));
        assertEquals(View.VISIBLE, host.view("ll_mobile").getVisibility());
    }

    @Test
    public void mobileLookupShowsTheServicesMessageAndWaitsTenSeconds() {
        host.click("btn_mobile_location");
        // The toast carries the service's message for an unknown number, and the result rows stay
        // hidden.
        query("tv_query", "19900000000");
        assertEquals("没有找到该手机号的归属地", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, host.view("ll_mobile").getVisibility());

        // Even a query that found nothing starts the ten-second wait.
        query("tv_query", "13800138000");
        assertEquals("10秒内只能查询一次，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
