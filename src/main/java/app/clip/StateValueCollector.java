/*
 * Copies the connectivity checker's current answer into the given MutableState in a single pass
 * with no suspension. create gives a new instance sharing the same checker and state, and invoke
 * runs it right away, so the state holds the new value once invoke returns.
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

public final class StateValueCollector extends SuspendLambda implements Function2 {

    public final ConnectivityChecker source;
    public final MutableState state;

    public StateValueCollector(ConnectivityChecker source, MutableState state, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores the incoming scope value; only the checker and state are carried into the new
        // collector.
        return new StateValueCollector(this.source, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StateValueCollector collector = (StateValueCollector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the state is left untouched in that case.
        ResultKt.throwOnFailure(result);
        Boolean connected = this.source.isConnected();
        this.state.setValue(connected);
        return Unit.INSTANCE;
    }
}
