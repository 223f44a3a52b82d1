/*
 * Coroutine body that runs on the main thread after the IP request fails: it hides the loading
 * container and asks the activity to show its error state. create and invoke follow the
 * suspend-lambda protocol. invoke builds a fresh instance bound to the given continuation and runs
 * its body at once, with Unit as the resume value.
 */
package app.click;

import android.view.View;

import com.velsalio.arable.activity.ChonglangIpQueryActivity;

import app.common.kotlin.attrs.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.velsalio.arable.activity.ChonglangIpQueryActivity$queryIp$2$onFailure$1", f = "ChonglangIpQueryActivity.kt", l = {}, m = "invokeSuspend")
public final class IpQueryFailureTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChonglangIpQueryActivity activity;

    public IpQueryFailureTask(ChonglangIpQueryActivity activity, Continuation<? super IpQueryFailureTask> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance for each start keeps every run tied to its own continuation, while the
        // activity reference carries over unchanged.
        return (Continuation<Unit>) (Continuation) new IpQueryFailureTask(activity, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((IpQueryFailureTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineUtils.throwOnFailure(value);
        // Hidden before showError, so the loading container is gone whatever the error state then
        // shows.
        activity.getBinding().container.setVisibility(View.GONE);
        ChonglangIpQueryActivity.showError(activity);
        return Unit.INSTANCE;
    }
}
