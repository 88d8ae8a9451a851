/*
 * Coroutine body that copies the sheet's isVisible value into the given MutableState once per run,
 * the same work StateSetter does. create ignores the scope it receives and rebinds the same sheet
 * and state to the new completion. invoke then runs that copy straight away, so the step never
 * suspends.
 */
package app.feed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final SheetState source;

    public ToggleStateSetter(SheetState source, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ToggleStateSetter(this.source, this.state, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ToggleStateSetter) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Visibility is read when the coroutine runs, not when it was created.
        boolean connected = this.source.isVisible();
        this.state.setValue(connected);
        return Unit.INSTANCE;
    }
}
