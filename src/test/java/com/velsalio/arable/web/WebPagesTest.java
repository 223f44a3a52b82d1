/*
 * Opens three web-page activities under Robolectric and checks the address each WebView last
 * loaded; for the first page it also checks that JavaScript is on and the cache is bypassed.
 */
package com.velsalio.arable.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calvevan.major.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Starts a fresh Host on each call, so each page gets its own activity; the view Host returns
     * for "web" is cast, so a non-WebView there fails with a ClassCastException.
     */
    private static WebView open(Class<? extends Activity> page) {
        Host host = new Host().start(page, null);
        return (WebView) host.view("web");
    }

    @Test
    public void eachPageLoadsItsAddressWithScriptsAndNoCache() {
        WebView icp = open(IcpActivity.class);
        assertEquals("https://beian.miit.gov.cn/", shadowOf(icp).getLastLoadedUrl());
        assertTrue(icp.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, icp.getSettings().getCacheMode());

        assertEquals("https://docs.qq.com/doc/DSWlOUGlKbVNNaVhM", shadowOf(open(PrivacyActivity.class)).getLastLoadedUrl());
        assertEquals("https://docs.qq.com/doc/DSUNGZmpVZ3NkeXpK", shadowOf(open(UserActivity.class)).getLastLoadedUrl());
    }
}
