/*
 * Static helpers for statistics data: copying JSON keys, merging them without regard to case,
 * choosing between two ints by a flag, and normalizing the device manufacturer against a fixed
 * list. reportDeviceInfo and reportAppInfo build property objects and hand them to
 * SensorsDataTracker. The only shared state is knownBrands, filled once when the class loads.
 */
package com.xm.ark.sensorsdata;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.CoreSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsDataAUtils {

    /**
     * An anonymous ArrayList subclass whose instance initializer adds three StringDecoder values;
     * getManufacturerName returns these as the canonical spellings.
     */
    private static final List<String> knownBrands = new ArrayList<String>() {
        {
            add(StringDecoder.lookupKey(""));
            add(StringDecoder.lookupKey(""));
            add(StringDecoder.lookupKey(""));
        }
    };

    /**
     * For each source key, removes at most one target key that matches it ignoring case, then puts
     * the source value under the source key's own spelling. For example, target {"Name":1} merged
     * with source {"name":2} gives {"name":2}.
     */
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        try {
            Iterator sourceKeys = source.keys();
            while (sourceKeys.hasNext()) {
                String sourceKey = (String) sourceKeys.next();
                // 先去除
                Iterator targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = (String) targetKeys.next();
                    // An empty source key skips removal but is still put below. toLowerCase uses
                    // the default locale.
                    if (!TextUtils.isEmpty(sourceKey) && sourceKey.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // Leaving the loop right after remove means the key iterator is never
                        // advanced after the map changed. If the target holds both "NAME" and
                        // "name", only the first one met is removed.
                        break;
                    }
                }
                target.put(sourceKey, source.get(sourceKey));
            }
        } catch (Exception e) {

        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Makes a shallow, case-sensitive copy in which same-named target keys are overwritten. With a
     * null source nothing happens; with a null target the first put throws, and the empty catch
     * swallows it.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        if (source == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        try {
            Iterator keys = source.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception e) {

        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * A flag of 0 or 2 returns valueA, and any other value (for example 1 or -1) returns valueB;
     * pickAlternateValue returns the opposite choice.
     */
    public static int pickValue(int flagA, int valueA, int valueB) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (flagA == 0 || flagA == 2) {
            return valueA;
        } else {
            return valueB;
        }
    }

    public static int pickAlternateValue(int flagA, int valueA, int valueB) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (flagA == 0 || flagA == 2) {
            return valueB;
        } else {
            return valueA;
        }
    }
    /**
     * Trims MANUFACTURER and, on a match ignoring case, returns the list's spelling; for example "
     * AbC " returns the list entry "abc" if the list has one. A null value is replaced by a
     * StringDecoder value, which goes through the same matching without trimming. Values with no
     * match are returned trimmed.
     */
    public static String getManufacturerName() {
        String raw = android.os.Build.MANUFACTURER;
        if (raw == null) {
            raw = StringDecoder.lookupKey("");
        } else {
            raw = raw.trim();
        }
        try {
            if (!TextUtils.isEmpty(raw)) {
                for (String brand : knownBrands) {
                    if (brand.equalsIgnoreCase(raw)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return brand;
                    }
                }
            }

        } catch (Exception e) {
            //ignore
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return raw;
    }



    /**
     * Device id and channel id are each stored under two different keys. After a JSONException the
     * partly filled object is still sent to trackDeviceInfo.
     */
    public static void reportDeviceInfo() {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.lookupKey(""),
                    CoreSettings.getDeviceId());
            properties.put(StringDecoder.lookupKey(""),
                    CoreSettings.getDeviceId());
            properties.put(StringDecoder.lookupKey(""),
                    CoreSettings.getChannelId());
            properties.put(StringDecoder.lookupKey(""),
                    CoreSettings.getChannelId());
            properties.put(StringDecoder.lookupKey(""),
                    AppUtils.getAppVersionCode());
            properties.put(StringDecoder.lookupKey(""),
                    Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataTracker.getInstance().trackDeviceInfo(properties);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Unlike reportDeviceInfo, the tracker call sits inside the try, so a JSONException skips
     * reporting altogether.
     */
    public static void reportAppInfo(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.lookupKey(""),CoreSettings.getDeviceId());
            jsonObject.put(StringDecoder.lookupKey(""),CoreSettings.getChannelId());
            jsonObject.put(StringDecoder.lookupKey(""), AppUtils.getAppName());
            SensorsDataTracker.getInstance().trackAppInfo(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
