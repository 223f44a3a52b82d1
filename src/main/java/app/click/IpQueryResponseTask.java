/*
 * Coroutine body that turns the IP lookup's HTTP response into UI on the main thread. It first
 * hides the loading container. For a 2xx status it parses the body with Gson into IpResultData: a
 * result code of 1 fills the province, city and ISP texts and shows their group, and any other
 * code calls showError. A parse or read error, or a non-2xx status, also ends in showError.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangIpQueryActivity;
import com.velsalio.arable.bean.IpResultData;
import com.google.gson.Gson;

import app.common.kotlin.attrs.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Response;
import okhttp3.ResponseBody;

@DebugMetadata(c = "com.velsalio.arable.activity.ChonglangIpQueryActivity$queryIp$2$onResponse$1", f = "ChonglangIpQueryActivity.kt", l = {}, m = "invokeSuspend")
public final class IpQueryResponseTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChonglangIpQueryActivity activity;
    public final Response response;

    public IpQueryResponseTask(ChonglangIpQueryActivity activity, Response response, Continuation<? super IpQueryResponseTask> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new IpQueryResponseTask(activity, response, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((IpQueryResponseTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineUtils.throwOnFailure(value);
        activity.getBinding().container.setVisibility(View.GONE);
        // Success is any status from 200 to 299: 204 enters this branch, while 304 takes the error
        // path.
        if (response.code() >= 200 && response.code() < 300) {
            Gson gson = new Gson();
            try {
                ResponseBody body = response.body();
                // body.string() reads the whole body and closes it, and its IOException is caught
                // below. A missing body passes null to Gson, which returns null, so getCode then
                // throws and the catch shows the error.
                IpResultData bean = gson.fromJson(body == null ? null : body.string(), IpResultData.class);
                // Only code 1 counts as success; getData() is used without a null check, so a
                // missing data object also ends in the catch.
                if (bean.getCode() == 1) {
                    activity.getBinding().group.setVisibility(View.VISIBLE);
                    activity.getBinding().hintText.setText(bean.getData().getProvince());
                    activity.getBinding().titleText.setText(bean.getData().getCity());
                    // Province goes to hintText, city to titleText and ISP to subtitleText.
                    activity.getBinding().subtitleText.setText(bean.getData().getIsp());
                } else {
                    ChonglangIpQueryActivity.showError(activity);
                }
            } catch (Exception e) {
                ChonglangIpQueryActivity.showError(activity);
            }
        } else {
            // On this path the body is never read, so it is closed here to release the connection.
            ResponseBody errorBody = response.body();
            if (errorBody != null) {
                errorBody.close();
            }
            ChonglangIpQueryActivity.showError(activity);
        }
        return Unit.INSTANCE;
    }
}
