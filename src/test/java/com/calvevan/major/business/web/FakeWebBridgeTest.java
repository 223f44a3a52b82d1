package com.calvevan.major.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import com.calvevan.major.Host;
import com.calvevan.major.ShowHost;
import com.calvevan.major.business.web.fake.NewFakeWebInterface;
import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.wifi.web.component.SceneSdkWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The page web/fake_bridge.html in the app's web view with NewFakeWebInterface added: Robolectric
 * runs no script, so the test makes the page's bridge calls (DSBridge's _dsbridge.call) and reads
 * the answers handed to the page's callbacks. The interface's JSON keys are hidden strings, so ""
 * at run time: the warning and the stop limit are both the one value sent, and the speed test's
 * answer holds its last field, "not finished".
 */
@RunWith(RobolectricTestRunner.class)
public class FakeWebBridgeTest {

    private final Host host = new Host();
    private WebView webView;
    private String page;

    @Before
    public void loadThePage() {
        SceneWebFragment fragment = SceneWebFragment.newInstance();
        fragment.setUrl(getClass().getResource("/web/fake_bridge.html").toString());
        ShowHost showHost = (ShowHost) host.start(ShowHost.class, null).current();
        showHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SceneSdkWebView container = (SceneSdkWebView) host.view("sign_fuli_webview");
        container.addJsInterface(new NewFakeWebInterface(showHost));
        webView = container.getWebView();
        page = container.getFirstUrl();
    }

    @After
    public void finish() {
        host.finishAll();
    }

    /** What the page's dsBridge.call does; returns the script that hands the answer to the callback. */
    private String call(String method, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, args);
        host.run(0);
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void thePageRecordsATrafficLimitThenReadsItBack() throws Exception {
        assertEquals(getClass().getResource("/web/fake_bridge.html").toString(), page);
        call("recordMobileTrafficLimit", "{\"data\":{\"\":524288000}}");
        assertEquals("dscb0({\"code\":0,\"data\":\"{\\\"\\\":524288000}\"}.data);delete window.dscb0",
                call("getMobileTrafficLimit", "{\"data\":{},\"_dscbstub\":\"dscb0\"}"));
    }

    @Test
    public void withNoLimitRecordedThePageReadsMinusOne() throws Exception {
        assertEquals("dscb0({\"code\":0,\"data\":\"{\\\"\\\":-1}\"}.data);delete window.dscb0",
                call("getMobileTrafficLimit", "{\"data\":{},\"_dscbstub\":\"dscb0\"}"));
    }

    @Test
    public void thePageStartsASpeedTestAndHearsItIsNotFinished() throws Exception {
        assertEquals("dscb1({\"code\":0,\"data\":\"{\\\"\\\":false}\"}.data);delete window.dscb1",
                call("networkSpeedTest", "{\"data\":{\"\":\"\"},\"_dscbstub\":\"dscb1\"}"));
    }

    /** The storage permission's name is a hidden string too: "" is granted; storage is mounted. */
    private File grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    @Test
    public void afterAnImageWithNoUrlThePageCanStillDownloadOne() throws Exception {
        File dcim = grantStorage();
        try (AutoCloseable standIns = Host.startStandIns()) {
            call("downloadImageInPhoto", "{\"data\":{\"\":\"\"}}");
            call("downloadImageInPhoto", "{\"data\":{\"\":\"http://img.speedfiles.example/exe/QQ9.1.5.25530.exe\"}}");
            host.runUntil(() -> dcim.list().length > 0, 10000);
        }
        assertEquals(1, dcim.list().length);
    }

    @Test
    public void whenThePictureCannotBeWrittenTheBase64ImageStillAnswersThePage() throws Exception {
        File dcim = grantStorage();
        // The picture folder is one that takes no new file, even from root: /proc.
        dcim.delete();
        Files.createSymbolicLink(dcim.toPath(), Paths.get("/proc"));
        call("downloadImageInPhotoByBase64", "{\"data\":{\"\":\"AQID\"},\"_dscbstub\":\"dscb2\"}");
        host.runUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null, 5000);
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer != null && answer.startsWith("dscb2("));
    }
}
