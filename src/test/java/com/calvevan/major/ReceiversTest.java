/*
 * Checks the app's broadcast receivers under Robolectric. The notification and system-action tests
 * send a broadcast limited to the app's own package, then idle the main looper so delivery
 * finishes before any assertion. The close tests post notifications through the shadowed
 * NotificationManager and check which ids survive and what is logged under the NotifyHelper tag.
 * The system-action test keeps an EventBus subscriber registered only for the length of the test.
 * The WiFi tests build a WifiConnectionReceiver around one scan result, call onReceive directly
 * and read what the Outcome callback recorded.
 */
package com.calvevan.major;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.os.Parcelable;

import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.WifiConnectionCallback;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.WifiConnectionReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import unnamed.SystemActionEvent;

/**
 * The receivers: closing a notification, the system action posted as an event, and the end of a WiFi
 * connection attempt. Their hidden actions and extra keys are "" at run time.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * The application context is the source of every broadcast and system service here, so the
     * receivers and the assertions share the same shadowed managers.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void closeNotification(Intent intent) {
        // Setting the package limits delivery to the app's own package, and idling the looper runs
        // the queued delivery; without the idle, the assertions would run before onReceive.
        context.sendBroadcast(intent.setAction("com.xm.notify.CLOSE_NOTIFY").setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void closeCancelsTheNotificationOfItsIdAndRunsTheCloseStepsForTheResidentOne() {
        // Id 7 is an ordinary notification, while 6666 is the resident one whose close also runs
        // extra steps.
        notifications().notify(7, new Notification());
        notifications().notify(6666, new Notification());

        closeNotification(new Intent().putExtra("notify_id", 7));
        assertNull(shadowOf(notifications()).getNotification(7));
        assertNotNull(shadowOf(notifications()).getNotification(6666));
        // Cancelling id 7 must not run the close steps, so nothing may be logged under that tag
        // yet.
        assertTrue(ShadowLog.getLogsForTag("NotifyHelper").isEmpty());

        closeNotification(new Intent().putExtra("notify_id", 6666).putExtra("from", "test"));
        assertNull(shadowOf(notifications()).getNotification(6666));
        // Closing 6666 both cancels it and runs the close steps, whose first log entry names the
        // id.
        assertEquals("closed notification 6666", ShadowLog.getLogsForTag("NotifyHelper").get(0).msg);
    }

    @Test
    public void closeWithAnUnknownOrMissingIdCancelsNothing() {
        notifications().notify(7, new Notification());
        // Id 8 matches no posted notification and the next intent has no id at all, so 7 stays and
        // the count is still 1.
        closeNotification(new Intent().putExtra("notify_id", 8));
        closeNotification(new Intent());
        assertNotNull(shadowOf(notifications()).getNotification(7));
        assertEquals(1, shadowOf(notifications()).size());
    }

    public static class Subscriber {
        final List<SystemActionEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(SystemActionEvent event) {
            events.add(event);
        }
    }

    @Test
    public void systemActionIsPostedAsAnEvent() {
        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // An unrelated action must produce no event, which shows the receiver filters by
            // action.
            context.sendBroadcast(new Intent("other.action").setPackage(context.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, subscriber.events.size());

            // This broadcast must lead to exactly one posted event.
            context.sendBroadcast(new Intent("").setPackage(context.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, subscriber.events.size());
        } finally {
            // The default EventBus is shared by the whole process, so a subscriber left registered
            // would keep collecting events in later tests.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Records what the connection receiver reports. */
    private static class Outcome implements WifiConnectionCallback {
        /**
         * Reports are kept in call order, with an error recorded by its enum constant's name.
         */
        final List<String> reports = new ArrayList<>();

        @Override
        public void onSuccess() {
            reports.add("success");
        }

        @Override
        public void onError(ConnectionErrorCode errorCode) {
            reports.add(errorCode.name());
        }
    }

    /**
     * Every receiver is built on the same scan result: SSID office, level -50 and 2412 MHz, with
     * only the BSSID varying, plus the quoted SSID and the connectivity manager.
     */
    private WifiConnectionReceiver connectionReceiver(Outcome outcome, String bssid) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ScanResult network = ShadowScanResult.newInstance("office", bssid, "[WPA2-PSK]", -50, 2412);
        return new WifiConnectionReceiver(outcome, wifi).withScanResult(network, "\"office\"",
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Test
    public void beforeAndroid10AConnectionToTheScannedAccessPointIsASuccess() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setBSSID("aa:bb:cc:00:00:01");
        shadow.setInetAddress(InetAddress.getByName("192.168.1.20"));
        // The connection info goes onto the same shadowed WifiManager that the receiver is given,
        // so the receiver sees BSSID aa:bb:cc:00:00:01 as connected.
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by every test, so the real value is saved first and
        // restored in finally after being forced to P, below Android 10.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            Outcome other = new Outcome();
            // The scanned BSSID ends in 02 while the connected one ends in 01, so no report is
            // expected.
            connectionReceiver(other, "aa:bb:cc:00:00:02").onReceive(context, new Intent(""));
            assertTrue(other.reports.isEmpty());

            Outcome outcome = new Outcome();
            // With matching BSSIDs a single success is expected.
            connectionReceiver(outcome, "aa:bb:cc:00:00:01").onReceive(context, new Intent(""));
            assertEquals(List.of("success"), outcome.reports);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void fromAndroid10ASupplicantStateOtherThanAnAuthenticationFailureReportsNothing() {
        // No SDK override is made here, so this test runs at the runner's default level, which the
        // test name takes as Android 10 or later.
        Outcome outcome = new Outcome();
        WifiConnectionReceiver receiver = connectionReceiver(outcome, "aa:bb:cc:00:00:01");
        receiver.onReceive(context, new Intent("").putExtra("", (Parcelable) SupplicantState.COMPLETED));
        // The error code is read under the same hidden key as the state, so it is never there.
        receiver.onReceive(context, new Intent("").putExtra("", (Parcelable) SupplicantState.DISCONNECTED));
        receiver.onReceive(context, new Intent("").putExtra("", WifiManager.ERROR_AUTHENTICATING));
        assertTrue(outcome.reports.isEmpty());
    }
}
