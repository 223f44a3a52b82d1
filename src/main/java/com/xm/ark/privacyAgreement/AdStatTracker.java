package com.xm.ark.privacyAgreement;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the SDK's privacy dialogs as statistics events: a dialog (by its scene number) when it
 * shows, and a button or a link (by its number) when it is clicked. The event names are among the
 * code's hidden strings.
 */
public class AdStatTracker {

    private static final String EVENT_SHOW = StringDecoder.decode("");
    private static final String EVENT_BUTTON = StringDecoder.decode("");
    private static final String EVENT_LINK = StringDecoder.decode("");

    public static void track(int scene) {
        trackShow(scene);
    }

    public static void track(int scene, int button) {
        trackButtonClick(scene, button);
    }

    public static void trackShow(int scene) {
        send(EVENT_SHOW, scene, 0);
    }

    public static void trackButtonClick(int scene, int button) {
        send(EVENT_BUTTON, scene, button);
    }

    public static void trackLinkClick(int scene, int link) {
        send(EVENT_LINK, scene, link);
    }

    private static void send(String event, int scene, int target) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("scene", scene);
            if (target > 0) {
                properties.put("target", target);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(event, properties);
    }
}
