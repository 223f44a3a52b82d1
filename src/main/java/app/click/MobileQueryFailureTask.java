/*
 * Coroutine body that runs on the main thread when the phone-number request fails: it hides the
 * loading container and shows a fixed failure text through the activity. create and invoke follow
 * the suspend-lambda protocol. invoke builds a fresh instance for the given continuation and runs
 * invokeSuspend with Unit.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity;

import app.common.kotlin.attrs.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.velsalio.arable.activity.ChonglangMobileLocationQueryActivity$queryIp$2$onFailure$1", f = "ChonglangMobileLocationQueryActivity.kt", l = {}, m = "invokeSuspend")
public final class MobileQueryFailureTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChonglangMobileLocationQueryActivity activity;

    public MobileQueryFailureTask(ChonglangMobileLocationQueryActivity activity, Continuation<? super MobileQueryFailureTask> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance and continuation; only the activity reference is shared
        // between them.
        return (Continuation<Unit>) (Continuation) new MobileQueryFailureTask(activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((MobileQueryFailureTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineUtils.throwOnFailure(value);
        // Hidden first, so the container is gone whatever showError then displays.
        activity.getBinding().container.setVisibility(View.GONE);
        // A transport failure always shows this fixed text, while the response path may show the
        // server's own message instead.
        ChonglangMobileLocationQueryActivity.showError(activity, "查询失败");
        return Unit.INSTANCE;
    }
}
