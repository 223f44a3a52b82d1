package com.xm.ark.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.calvevan.major.business.web.CommonWebViewFragment;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.wifi.web.component.SceneSdkWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's web screens stop where a hidden string or the missing SDK service stands: the default
 * colours of the web screen and the sign-in screen ("" is no colour), the system service name of
 * CommonWebViewFragment, the web host of the sign-in page. The web view they share
 * (SceneSdkWebView, in SceneWebFragment) loads its page, and without an answer in 30 s shows its
 * error view, whose refresh loads the page again; a load that reports progress before its end is
 * taken as failed, as the network check asks for a system service by a hidden name and finds none.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String PAGE = "file:///android_asset/page.html";

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    private ShowHost showHost() {
        return (ShowHost) host.start(ShowHost.class, null).current();
    }

    /** A host that is left as the failed fragment leaves it (its view would be tried again on pause). */
    private static ShowHost hostLeftAsItIs() {
        return (ShowHost) new Host().start(ShowHost.class, null).current();
    }

    @Test
    public void webScreenStopsAtItsHiddenDefaultColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class).putExtra("", PAGE);
        assertThrows(StringIndexOutOfBoundsException.class, () -> host.start(CommonWebViewActivity.class, intent));
    }

    @Test
    public void signInScreenStopsAtItsHiddenColourAndItsFragmentAtTheMissingService() {
        assertThrows(StringIndexOutOfBoundsException.class, () -> host.start(SceneSdkSignFuliActivity.class, null));
        ShowHost showHost = hostLeftAsItIs();
        assertThrows(NullPointerException.class, () -> showHost.show(SceneSdkSignFragment.class.getName()));
    }

    @Test
    public void commonWebFragmentStopsAtTheHiddenServiceName() {
        ShowHost showHost = hostLeftAsItIs();
        assertThrows(NullPointerException.class, () -> showHost.show(CommonWebViewFragment.class.getName()));
    }

    @Test
    public void webViewLoadsItsPageThenShowsTheErrorViewAfterTheTimeout() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        fragment.setUrl(PAGE);
        showHost().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SceneSdkWebView container = (SceneSdkWebView) host.view("sign_fuli_webview");
        assertEquals(PAGE, container.getFirstUrl());
        // on resume the view loads the page's resume script, a hidden string: "" here
        assertEquals("", shadowOf(container.getWebView()).getLastLoadedUrl());
        assertEquals(View.VISIBLE, host.view("page_loading").getVisibility());

        host.advance(30_000);
        assertEquals(View.GONE, host.view("page_loading").getVisibility());
        assertEquals(View.VISIBLE, host.view("no_data_view").getVisibility());
        assertEquals("页面加载失败", host.text("scenesdk_error_text"));

        host.click("scenesdk_error_refresh");
        assertEquals(View.VISIBLE, host.view("page_loading").getVisibility());
        assertEquals(View.GONE, host.view("no_data_view").getVisibility());
    }

    @Test
    public void aLoadThatReportsProgressEndsInTheErrorViewAsTheNetworkCheckFindsNoService() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        fragment.setUrl(PAGE);
        showHost().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView webView = ((SceneSdkWebView) host.view("sign_fuli_webview")).getWebView();

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, host.view("page_loading").getVisibility());

        host.click("scenesdk_error_refresh");
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, host.view("no_data_view").getVisibility());
    }
}
