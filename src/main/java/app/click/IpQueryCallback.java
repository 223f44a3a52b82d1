/*
 * OkHttp callback for the IP lookup that hands each outcome to the main thread. A response starts
 * IpQueryResponseTask and a failure starts IpQueryFailureTask, each launched on the main
 * dispatcher in the activity's lifecycle scope.
 */
package app.click;

import androidx.lifecycle.LifecycleOwnerKt;

import com.velsalio.arable.activity.ChonglangIpQueryActivity;

import app.common.kotlin.attrs.CoroutineUtils;

import java.io.IOException;

import kotlinx.coroutines.Dispatchers;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class IpQueryCallback implements Callback {
    public final ChonglangIpQueryActivity activity;

    public IpQueryCallback(ChonglangIpQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // OkHttp calls back on a worker thread, so no view is touched here; the response is passed
        // on unread, and the task reads it.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null, new IpQueryResponseTask(activity, response, null), 2, null);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), null, new IpQueryFailureTask(activity, null), 2, null);
    }
}
