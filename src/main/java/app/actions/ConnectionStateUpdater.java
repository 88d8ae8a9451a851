/*
 * Suspend lambda that copies the SheetState's isVisible result into a Compose MutableState, so
 * readers of that state see the sheet's visibility as of the moment the coroutine body runs.
 */
package app.actions;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import androidx.compose.material3.SheetState;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectionStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState host;
    public final MutableState state;

    public ConnectionStateUpdater(SheetState sheetState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        host = sheetState;
        state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionStateUpdater(host, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create with the given continuation and runs its
        // body at once with Unit; the scope argument is cast but not kept.
        ConnectionStateUpdater c = (ConnectionStateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        boolean connected = host.isVisible();
        state.setValue(connected);
        return Unit.INSTANCE;
    }
}
