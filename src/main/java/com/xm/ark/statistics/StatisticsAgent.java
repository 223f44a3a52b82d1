package com.xm.ark.statistics;

import android.content.Context;

import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The SDK's statistics entry: an event (a name and its properties) goes into the statistics cache and is
 * uploaded from there by the {@link StatCacheNetController}.
 * An event is kept as {@code {"event": name, "properties": {...}, "time": ms}}.
 */
public class StatisticsAgent {

    private static volatile StatisticsAgent instance;

    private final StatCacheNetController cacheController;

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
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cacheController.setJson(event);
        cacheController.flush();
    }

    public void track(String eventName, Map<String, Object> properties) {
        track(eventName, properties != null ? new JSONObject(properties) : null);
    }
}
