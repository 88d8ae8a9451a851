/*
 * Requests focus through a FocusRequester when a boolean Compose state is true at the moment the
 * coroutine runs. create copies the requester and state into a new instance and invoke runs that
 * instance once. The coroutine scope argument is cast but not used, and the body never suspends,
 * so it completes in one step.
 */
package app.songs;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Triggers the handle once while the flag state is true. */
public final class RefreshIfEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to FocusRequests.request on each run that finds the flag set.
     */
    public final FocusRequester refresher;
    public final MutableState enabled;

    public RefreshIfEnabled(FocusRequester handle, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.refresher = handle;
        this.enabled = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshIfEnabled(refresher, enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshIfEnabled) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read once per run; if it turns true later, nothing happens until the body
        // is launched again. A null or non-Boolean value throws here.
        if (((Boolean) enabled.getValue()).booleanValue()) {
            FocusRequests.request(refresher);
        }
        return Unit.INSTANCE;
    }
}
