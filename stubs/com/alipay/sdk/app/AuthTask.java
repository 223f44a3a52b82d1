// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android, not used here: its
// licence is Alipay's own). No Alipay app or account is here: every sign-in answers "not signed
// in", the status the Alipay SDK gives when the user leaves without signing in (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not signed in");
        return result;
    }
}
