/*
 * Turns a promotion id into a link through PromoteNetController. The link is then either handed to
 * an IPromoteCallback or, in jumpLink, launched through LaunchHelper. Links fetched from the
 * network are cached per id in memory, so later lookups for the same id answer without a request.
 * Ids of zero or below fail at once.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PromoteManager {
    private PromoteNetController netController;
    /**
     * Stores whatever the server returned, empty strings included, so notifyLinkResult re-checks a
     * cached link each time it is used.
     */
    private Map<Integer, String> linkCache = new HashMap<>();
    private static volatile PromoteManager instance;
    private Context appContext;


    /**
     * Double-checked locking on a volatile field. Only the first caller's context is used, and
     * later arguments are ignored.
     */
    public static PromoteManager getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(applicationContext);
                }
            }
        }
        return instance;

    }

    public PromoteManager(Context context) {
        netController = new PromoteNetController(context);
        // Keeping the application context means the shared instance holds no Activity.
        this.appContext = context.getApplicationContext();
    }


    public void getLink(int promoteId, final IPromoteCallback callback) {

        if (promoteId <= 0) {
            callback.getLinkResult(false, null);
            return;
        }

        // A cache hit calls back synchronously on the caller's thread, while a cache miss calls
        // back when the request finishes.
        if (linkCache.containsKey(promoteId)) {
            notifyLinkResult(linkCache.get(promoteId), callback);
        } else {
            netController.getPromoteLink(promoteId,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // optString yields an empty string when the key is missing, so such a
                            // response is cached and then reported as a failure.
                            String jsonLink = jsonObject.optString(StringDecoder.decode(""));
                            linkCache.put(promoteId, jsonLink);
                            notifyLinkResult(jsonLink, callback);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Errors are not cached, so the next call for the same id sends a new
                            // request.
                            callback.getLinkResult(false, null);
                        }
                    });
        }
    }

    private void notifyLinkResult(String link, IPromoteCallback callback) {
        // A link succeeds only when it is non-empty and differs from one decoded reject value.
        if (TextUtils.isEmpty(link) || link.equals(StringDecoder.decode(""))) {
            callback.getLinkResult(false, null);
        } else {
            callback.getLinkResult(true, link);
        }
    }


    public void jumpLink(int promoteId) {
        getLink(promoteId,
                new IPromoteCallback() {
                    @Override
                    public void getLinkResult(boolean isSuccess, String link) {
                        if (isSuccess) {
                            // The link is placed between two decoded strings before it is
                            // launched.
                            LaunchHelper.launch(appContext, StringDecoder.decode("") + link + StringDecoder.decode(""));
                        } else {
                            // On failure, a short toast is shown instead of launching anything.
                            ToastUtils.makeText(appContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
