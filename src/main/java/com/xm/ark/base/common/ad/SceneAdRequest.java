/*
 * Extends SceneAdPath with an ad product id that is fixed at construction. The entrance and source
 * can be copied from another path, either through setAdPath or through the copying constructors.
 * getAdProductId and getSceneAdIdInt both return that same id string, and getEventDataJsonObject
 * always returns null.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;

import org.json.JSONObject;

public class SceneAdRequest extends SceneAdPath {

    private final String adProductId;

    /**
     * Implicitly runs SceneAdPath(), so the path fields keep that constructor's decoded values
     * rather than DEFAULT_VALUE.
     */
    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        String productId = this.adProductId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return productId;
    }

    /** The extra statistics data of the request; a request carries none of its own (the worker's params do). */
    public JSONObject getEventDataJsonObject() {
        return null;
    }

    public String getSceneAdIdInt() {
        String productId = this.adProductId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return productId;
    }

    /**
     * A null path is ignored and the current fields are kept; otherwise copying goes through the
     * setters, so empty values become DEFAULT_VALUE.
     */
    public void setAdPath(SceneAdPath sceneAdPath) {

        if (sceneAdPath != null) {

            this.setActivityEntrance(sceneAdPath.getActivityEntrance());
            this.setActivitySource(sceneAdPath.getActivitySource());

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public SceneAdRequest(String oneSceneAdId, SceneAdPath sceneAdPath) {

        this.adProductId = oneSceneAdId;
        setAdPath(sceneAdPath);
    }


    /**
     * Unlike the SceneAdPath overload, this one reads the argument without a null check, so
     * passing null throws NullPointerException.
     */
    public SceneAdRequest(String oneSceneAdId, SceneAdRequest sceneAdPath) {
        this(oneSceneAdId);
        this.setActivityEntrance(sceneAdPath.getActivityEntrance());
        this.setActivitySource(sceneAdPath.getActivitySource());
    }


    /**
     * Places a decoded prefix before the product id, then adds another decoded string and the
     * parent's entrance/source text.
     */
    @NonNull
    @Override
    public String toString() {
        String pathText = super.toString();
        return StringDecoder.decode("") + adProductId
                + StringDecoder.decode("") + pathText;
    }
}
