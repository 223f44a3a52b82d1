package com.xm.trafficchonglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvevan.major.Host;
import com.calvevan.major.module.main.MainActivity;
import com.xm.trafficchonglang.activity.ChonglangIpQueryActivity;
import com.xm.trafficchonglang.activity.ChonglangMobileLocationQueryActivity;
import com.xm.trafficchonglang.activity.ChonglangPingActivity;
import com.xm.trafficchonglang.activity.ChonglangScreenInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolTabTest {

    private final Host host = new Host();

    @Before
    public void openToolTab() {
        Host.setWifi(true);
        host.start(MainActivity.class, null).click("tab_tool");
    }

    @Test
    public void presetsFillTheTarget() {
        host.click("btn_feishu");
        assertEquals("www.feishu.cn", host.text("et_target"));
        host.click("btn_taobao");
        assertEquals("www.taobao.com", host.text("et_target"));
        host.click("btn_baidu");
        assertEquals("www.baidu.com", host.text("et_target"));
        host.click("btn_dingtalk");
        assertEquals("www.dingtalk.com", host.text("et_target"));
    }

    @Test
    public void pingOpensWithTheTargetForAnAddressOrADomain() {
        host.type("et_target", "192.168.1.1").click("btn_ping");
        assertTrue(host.current() instanceof ChonglangPingActivity);
        assertEquals("192.168.1.1", host.current().getIntent().getStringExtra("ip"));
        host.click("btn_cancel");

        host.type("et_target", "https://example.org/path").click("btn_ping");
        assertEquals("https://example.org/path", host.current().getIntent().getStringExtra("ip"));
    }

    @Test
    public void pingRefusesAnInvalidTarget() {
        host.type("et_target", "999.1.1.1").click("btn_ping");
        assertEquals("网址或者IP不合法", ShadowToast.getTextOfLatestToast());
        host.type("et_target", "").click("btn_ping");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void theOtherEntriesOpenTheirScreens() {
        host.click("btn_ip_query");
        assertTrue(host.current() instanceof ChonglangIpQueryActivity);
        host.click("btn_close");
        host.click("btn_mobile_location");
        assertTrue(host.current() instanceof ChonglangMobileLocationQueryActivity);
        host.current().finish();
        host.run(0).click("btn_screen_info");
        assertTrue(host.current() instanceof ChonglangScreenInfoActivity);
    }
}
