/*
 * Network-backed stat cache controller. flush and setJson defer entirely to
 * AbstractStatCacheController, so the only behaviour added here is the host lookup in getHost.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.calvevan.app.StringDecoder;

import org.json.JSONObject;

public final class StatCacheNetController extends AbstractStatCacheController {
    /**
     * Key handed to getHostXmsensors to select the host for this controller.
     */
    private static final String HOST_KEY = StringDecoder.decode("");


    public StatCacheNetController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        super.flush();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void setJson(JSONObject json) {
        super.setJson(json);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the result of getHostXmsensors unchanged; no fallback host is applied here.
     */
    @Override
    protected String getHost() {
        String url = getHostXmsensors(HOST_KEY);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return url;
    }
}
