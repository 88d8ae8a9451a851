/*
 * Samples connectivity once and stores the result in the given MutableState, then completes
 * without suspending. Each create call gives a new instance with the same checker and state.
 * invoke runs that instance immediately, so callers see the updated state as soon as invoke
 * returns.
 */
package app.clip;

import functions.Function2;
import results.ResultKt;
import runtime.MutableState;
import coroutines.CoroutineScope;
import app.ui.compose.ConnectivityChecker;
import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;

public final class ConnectionStateCollector extends SuspendLambda implements Function2 {

    public final ConnectivityChecker source;
    public final MutableState state;

    public ConnectionStateCollector(ConnectivityChecker source, MutableState state, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped; only the checker and state are copied over.
        return new ConnectionStateCollector(this.source, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConnectionStateCollector collector = (ConnectionStateCollector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any read or write happens.
        ResultKt.throwOnFailure(result);
        boolean connected = this.source.isConnected();
        this.state.setValue(connected);
        return Unit.INSTANCE;
    }
}
