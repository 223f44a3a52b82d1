package com.xm.ark.statistics;

import android.content.Context;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's statistics entry: an event (a name and its properties) goes into the statistics cache and is
 * uploaded from there by the {@link StatCacheNetController}.
 * An event is kept as {@code {"event": name, "properties": {...}, "time": ms}}.
 */
public class StatisticsAgent {

    private static volatile StatisticsAgent instance;

    private final StatCacheNetController cacheController;
    private String windowName;

    private StatisticsAgent(Context context) {
        cacheController = new StatCacheNetController(context);
    }

    public static StatisticsAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsAgent.class) {
                if (instance == null) {
                    instance = new StatisticsAgent(context);
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties != null ? properties : new JSONObject());
            event.put("time", System.currentTimeMillis());
            if (windowName != null) {
                event.put("window", windowName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cacheController.setJson(event);
        cacheController.flush();
    }

    public void track(String eventName, Map<String, Object> properties) {
        track(eventName, properties != null ? new JSONObject(properties) : null);
    }

    /** An event with one value, kept as its "value" property. */
    public void track(String eventName, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, properties);
    }

    public void onEvent(String eventName, String value) {
        track(eventName, value);
    }

    public void onEvent(String eventName, Map<String, Object> properties) {
        track(eventName, properties);
    }

    public void trackEvent(String eventName, JSONObject properties) {
        track(eventName, properties);
    }

    /** A click on an element of a page: the page's title, the element's name and an extra note. */
    public void trackClick(String pageTitle, String element, String extra) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("page", pageTitle);
            properties.put("element", element);
            properties.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("click", properties);
    }

    /** The window the next events come from, kept with each event as "window". */
    public void setWindowName(String windowName) {
        this.windowName = windowName;
    }

    public void recordEvent(String eventName, String value) {
        track(eventName, value);
    }

    /** A report of an ad position: its type (3: the load failed), the position, platform, unit and a message. */
    public void report(int type, String adPosId, String sourceType, String positionId, String message) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("type", type);
        properties.put("adPosId", adPosId);
        properties.put("sourceType", sourceType);
        properties.put("positionId", positionId);
        properties.put("message", message);
        track("ad_report", properties);
    }

    public void reportClick(SceneAdRequest request, String sourceType, String positionId, int adStyle,
                            Map<String, Object> extra, Map<String, Object> transparent) {
        track("ad_click", adProperties(request, sourceType, positionId, adStyle, extra, transparent));
    }

    public void reportShow(SceneAdRequest request, String sourceType, String positionId, int adStyle,
                           Map<String, Object> extra, Map<String, Object> transparent) {
        track("ad_show", adProperties(request, sourceType, positionId, adStyle, extra, transparent));
    }

    /** A step of a video ad (its show, skip, finish), with the ad's statistics. */
    public void reportVideoAd(String adPosId, String sourceType, String positionId, int adStyle, Map<String, Object> properties) {
        track("ad_video", adProperties(new SceneAdRequest(adPosId), sourceType, positionId, adStyle, properties, null));
    }

    /** An operation on an ad (request, fill, show, click) for the attribution statistics. */
    public void reportOperate(String callbackId, String positionId, UROIAdEnum.Operate operate, String sourceType,
                              Double ecpm, String title) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("callbackId", callbackId);
        properties.put("positionId", positionId);
        properties.put("sourceType", sourceType);
        properties.put("ecpm", ecpm);
        properties.put("title", title);
        track(operate.name(), properties);
    }

    private static Map<String, Object> adProperties(SceneAdRequest request, String sourceType, String positionId, int adStyle,
                                                    Map<String, Object> extra, Map<String, Object> transparent) {
        Map<String, Object> properties = new HashMap<>();
        if (extra != null) {
            properties.putAll(extra);
        }
        if (transparent != null) {
            properties.putAll(transparent);
        }
        properties.put("adPosId", request != null ? request.getAdProductId() : null);
        properties.put("sourceType", sourceType);
        properties.put("positionId", positionId);
        properties.put("adStyle", adStyle);
        return properties;
    }
}
