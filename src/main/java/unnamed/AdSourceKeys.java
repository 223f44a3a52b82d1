package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsEvent;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsParams;
import com.xm.ark.adcore.core.CoreSettings;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends the SDK's own events and errors to the statistics: the ad statistics records of each step
 * of an ad (request, load, show, click, close, reward), and makes the sessions they are keyed by.
 */
public class AdSourceKeys {

    public static final String TAG = AdSourceKeys.class.getSimpleName();

    static final String EVENT_AD_REQUEST = "ad_request";
    static final String EVENT_AD_LOAD = "ad_load";
    static final String EVENT_AD_SHOW = "ad_show";
    static final String EVENT_AD_IMPRESSION = "ad_impression";
    static final String EVENT_AD_CLICK = "ad_click";
    static final String EVENT_AD_CLOSE = "ad_close";
    static final String EVENT_AD_REWARD = "ad_reward";
    static final String EVENT_AD_EXTRA_REWARD = "ad_extra_reward";
    static final String EVENT_AD_BID = "ad_bid";
    static final String EVENT_AD_REQUEST_TAKE = "ad_request_take";

    private static final String DEFAULT_KEY = "default";
    private static final Map<String, String> LAST_SHOWN_SOURCE = new ConcurrentHashMap<>();

    /** An error goes out as an event of its type, with its code and message. */
    public static void reportError(StatisticsEvent event) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("code", event.code);
            properties.put("message", event.message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportEvent(event.type, properties);
    }

    public static void reportEvent(String eventName, JSONObject properties) {
        StatisticsAgent.getInstance(CoreSettings.getContext()).track(eventName, properties);
    }

    /** A new session id, for one load request or one ad source's load. */
    public static String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    /** The key of the statistics of a load that has no session of its own. */
    public static String getDefaultKey() {
        return DEFAULT_KEY;
    }

    /** Puts the position config's strategy into an ad's statistics. */
    public static void fillConfig(StatisticsAdBean bean, PositionConfigBean config) {
        bean.setStgId(config.getStgId());
        bean.setStgName(config.getStgName());
        bean.setCrowdId(config.getCrowdId());
        bean.setAdModule(config.getModuleId());
        bean.setAdModuleName(config.getModuleName());
    }

    /** Puts the position config's limits into an ad's statistics. */
    public static void attachLimitConfig(StatisticsAdBean bean, PositionConfigBean config) {
        bean.setEcpmLimit(config.getEcpmLimit());
        bean.setShowLimit(config.getShowLimit());
    }

    /** Remembers which platform the position's last shown ad came from. */
    public static void recordShow(String positionId, String sourceKey) {
        if (positionId != null && sourceKey != null) {
            LAST_SHOWN_SOURCE.put(positionId, sourceKey);
        }
    }

    public static void trackAdRequest(StatisticsAdBean bean) {
        reportBean(EVENT_AD_REQUEST, bean, null);
    }

    /** The position's load request ended (its config came, or the load ended). */
    public static void report(StatisticsAdBean bean) {
        reportBean(EVENT_AD_LOAD, bean, null);
    }

    public static void reportLoad(StatisticsAdBean bean, int code, String message) {
        reportBean(EVENT_AD_LOAD, bean, result(code, message));
    }

    /** An ad source was not requested: it hit a request limit. */
    public static void reportLoadError(StatisticsAdBean bean, int code) {
        reportBean(EVENT_AD_LOAD, bean, result(code, null));
    }

    public static void reportAdShow(StatisticsAdBean bean, StatisticsParams params, int code, String message) {
        JSONObject extra = result(code, message);
        put(extra, "requestSessionId", params != null ? params.getSessionId() : null);
        reportBean(EVENT_AD_SHOW, bean, extra);
    }

    public static void reportImpression(StatisticsAdBean bean) {
        reportBean(EVENT_AD_IMPRESSION, bean, null);
    }

    public static void reportAdStats(StatisticsAdBean bean) {
        reportBean(EVENT_AD_CLICK, bean, null);
    }

    public static void reportAdClosed(StatisticsAdBean bean) {
        reportBean(EVENT_AD_CLOSE, bean, null);
    }

    public static void reportStimulateSuccess(StatisticsAdBean bean) {
        reportBean(EVENT_AD_REWARD, bean, result(200, null));
    }

    public static void reportStimulateFail(StatisticsAdBean bean, ErrorInfo errorInfo) {
        reportBean(EVENT_AD_REWARD, bean, errorInfo != null ? result(errorInfo.getCode(), errorInfo.getMessage()) : null);
    }

    public static void reportExtraReward(StatisticsAdBean bean) {
        reportBean(EVENT_AD_EXTRA_REWARD, bean, null);
    }

    /** A client-side bid's outcome: won or lost, and the winning price (in cents). */
    public static void reportC2sBidResult(StatisticsAdBean bean, boolean highestBid, int winPrice) {
        JSONObject extra = new JSONObject();
        put(extra, "win", highestBid);
        put(extra, "winPrice", winPrice);
        reportBean(EVENT_AD_BID, bean, extra);
    }

    /** How long a request took, from its start to its finish. */
    public static void recordTake(StatisticsAdBean bean, long startTime, long finishTime, long take) {
        bean.setStartRequestTime(startTime);
        bean.setFinishRequestTime(finishTime);
        JSONObject extra = new JSONObject();
        put(extra, "take", take);
        reportBean(EVENT_AD_REQUEST_TAKE, bean, extra);
    }

    private static JSONObject result(int code, String message) {
        JSONObject extra = new JSONObject();
        put(extra, "code", code);
        put(extra, "message", message);
        return extra;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void reportBean(String eventName, StatisticsAdBean bean, JSONObject extra) {
        JSONObject properties;
        try {
            properties = new JSONObject(JSON.toJSONString(bean));
        } catch (JSONException e) {
            properties = new JSONObject();
        }
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                put(properties, key, extra.opt(key));
            }
        }
        reportEvent(eventName, properties);
    }
}
