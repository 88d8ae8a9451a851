/*
 * Coroutine body that copies the sheet's current isVisible value into a Compose MutableState once
 * and returns. It takes no input: create ignores its scope argument and only rebinds the same
 * sheet and state to the new completion. invoke builds that copy and runs it immediately, without
 * suspending.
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

public final class StateSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final SheetState source;

    public StateSetter(SheetState source, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new StateSetter(this.source, this.state, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((StateSetter) this.create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean connected = this.source.isVisible();
        // The boolean is boxed for setValue; anything reading state is notified when the value
        // changes.
        this.state.setValue(connected);
        return Unit.INSTANCE;
    }

}
