// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not used here: its
// licence is Alipay's own). No Alipay app or account is here: every payment answers "not paid",
// the status the Alipay SDK gives when the user leaves without paying (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
