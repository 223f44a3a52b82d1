/*
 * Sends a POST request for a promotion's link to a path resolved by the base controller's getUrl.
 * The JSON body holds the product id from the scene-ad service and the promotion id. Responses and
 * errors go straight to the listeners the caller passes in.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class PromoteNetController extends BaseNetController {

    /**
     * This is a relative path, turned into a full address by getUrl in getPromoteLink.
     */
    String urlPath = StringDecoder.decode("");

    protected PromoteNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // This supplies the function name that BaseNetController asks subclasses for.
        return StringDecoder.decode("");
    }

    protected void getPromoteLink(int promoteId, final Response.Listener<JSONObject> successListener, final Response.ErrorListener errorListener) {
        String url = getUrl(urlPath);
        try {
            JSONObject object = new JSONObject();
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            object.put(StringDecoder.decode(""), sceneAdService.getPrdId());
            object.put(StringDecoder.decode(""), promoteId);

            requestBuilder().Url(url)
                    .Json(object)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();


        } catch (Exception e) {
            // An exception while building the body or the request is only printed, and neither
            // listener is called in that case.
            e.printStackTrace();
        }
    }
}
