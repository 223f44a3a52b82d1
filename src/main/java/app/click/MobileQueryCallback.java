/*
 * OkHttp callback for the phone-number lookup that moves each outcome onto the main thread. A
 * response launches MobileQueryResponseTask and a failure launches MobileQueryFailureTask, both in
 * the activity's lifecycle scope on the main dispatcher.
 */
package app.click;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity;

import app.common.kotlin.attrs.CoroutineUtils;

import java.io.IOException;

import kotlinx.coroutines.Dispatchers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class MobileQueryCallback implements Callback {
    public final ChonglangMobileLocationQueryActivity activity;

    public MobileQueryCallback(ChonglangMobileLocationQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // This runs on OkHttp's worker thread, so the response is handed over unread and the task
        // reads it on the main thread.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null, new MobileQueryResponseTask(activity, response, null), 2, null);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null, new MobileQueryFailureTask(activity, null), 2, null);
    }
}
