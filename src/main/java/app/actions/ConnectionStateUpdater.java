package app.actions;

import Cb.Function2;
import Db.ResultKt;
import H0.k2_2;
import L0.g0_2;
import Nb.CoroutineScope;
import ob.Unit;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

/**
 * Copies the sheet state's current boolean into the mutable state once per run.
 */
public final class ConnectionStateUpdater extends SuspendLambda implements Function2 {
    public final k2_2 host;
    public final g0_2 state;

    public ConnectionStateUpdater(k2_2 sheetState, g0_2 mutableState, Continuation continuation) {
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
        ConnectionStateUpdater c = (ConnectionStateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once, with no observation, so later changes are copied only when this runs again.
        boolean connected = host.c();
        state.setValue(connected);
        return Unit.INSTANCE;
    }
}
