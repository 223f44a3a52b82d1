/*
 * Builds a third-party statistics event and posts it as JSON. The service's request header, a
 * product-id-plus-Android-ID value, the event object and the page id are nested in a data object.
 * That object goes into a root with two zero fields, and the request is added to the shared Volley
 * queue. The target is the test or official address, as getUrl picks from isTest.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;
import android.os.Build;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

public class QwncStatistics extends BaseThirdPartyStatistics {
    private static final String TEST_URL = StringDecoder.decode("");
    private static final String OFFICIAL_URL = StringDecoder.decode("");

    @Override
    public void execUpload(Context ctx, String pageId, JSONObject aim) {
        IModuleSceneAdService service = getService();
        // A failure anywhere in this block, including in the service calls, is swallowed, and aim
        // may already have been changed by then.
        try {
            JSONObject root = new JSONObject();
            JSONObject data = new JSONObject();
            JSONObject header =  service.getRequestHeader();
            data.put(StringDecoder.decode(""), header);
            // Concatenates the product id, a decoded string and the Android ID from Machine.
            data.put(StringDecoder.decode(""), service.getPrdId()+StringDecoder.decode("")+Machine.getAndroidId(ctx));
            // Writes into the caller's aim, adding a true flag and, only when the header is
            // non-null, one field copied from the header.
            aim.put(StringDecoder.decode(""), true);
            if (header!=null){
                aim.put(StringDecoder.decode(""), header.optString(StringDecoder.decode("")));
            }
            data.put(StringDecoder.decode(""), aim);
            data.put(StringDecoder.decode(""), pageId);
            root.put(StringDecoder.decode(""), data);
            root.put(StringDecoder.decode(""), 0);
            root.put(StringDecoder.decode(""), 0);
            // No response or error listener is passed, so the result of the POST is never looked
            // at.
            JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST, getUrl(), root, null, null);
            NetWorker.getRequestQueue(ctx).add(request);
        }catch (Exception e){
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reads isTest from the service each time it is called, so the endpoint follows the current
     * setting.
     */
    public String getUrl() {
        if (getService().isTest()){
            if (67108864L>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return TEST_URL;
        }else {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return OFFICIAL_URL;
        }
    }

}
