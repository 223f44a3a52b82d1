/*
 * Coroutine body that turns the phone-number lookup's HTTP response into UI on the main thread. It
 * first hides the loading container. For a 2xx status it parses the body with Gson into
 * MobileResultData: code 1 fills the number, province and carrier texts and shows their group. Any
 * other code passes the server's msg to showError. A read or parse error, or a non-2xx status,
 * shows a fixed failure text.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity;
import com.velsalio.arable.bean.MobileResultData;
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

@DebugMetadata(c = "com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity$queryIp$2$onResponse$1", f = "ChonglangMobileLocationQueryActivity.kt", l = {}, m = "invokeSuspend")
public final class MobileQueryResponseTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChonglangMobileLocationQueryActivity activity;
    public final Response response;

    public MobileQueryResponseTask(ChonglangMobileLocationQueryActivity activity, Response response, Continuation<? super MobileQueryResponseTask> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MobileQueryResponseTask(activity, response, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((MobileQueryResponseTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineUtils.throwOnFailure(value);
        activity.getBinding().container.setVisibility(View.GONE);
        // Statuses 200 to 299 count as success, so 201 is parsed while 404 or 500 goes to the else
        // branch.
        if (response.code() >= 200 && response.code() < 300) {
            Gson gson = new Gson();
            try {
                ResponseBody body = response.body();
                // string() reads and closes the body. A null body gives Gson null input, so
                // fromJson returns null, getCode throws, and the catch shows the fixed text.
                MobileResultData bean = gson.fromJson(body == null ? null : body.string(), MobileResultData.class);
                // Only code 1 is success; getData() is not null-checked, so a missing data object
                // lands in the catch.
                if (bean.getCode() == 1) {
                    activity.getBinding().group.setVisibility(View.VISIBLE);
                    // The fields go to different views than on the IP screen: number to hintText,
                    // province to subtitleText, carrier to titleText.
                    activity.getBinding().hintText.setText(bean.getData().getMobile());
                    activity.getBinding().subtitleText.setText(bean.getData().getProvince());
                    activity.getBinding().titleText.setText(bean.getData().getCarrier());
                } else {
                    // The server's msg field is passed on as it is, so the text shown for this
                    // case comes from the response.
                    ChonglangMobileLocationQueryActivity.showError(activity, bean.getMsg());
                }
            } catch (Exception e) {
                ChonglangMobileLocationQueryActivity.showError(activity, "查询失败");
            }
        } else {
            // The body is not read on this path, so it is closed here to release the connection.
            ResponseBody errorBody = response.body();
            if (errorBody != null) {
                errorBody.close();
            }
            ChonglangMobileLocationQueryActivity.showError(activity, "查询失败");
        }
        return Unit.INSTANCE;
    }
}
