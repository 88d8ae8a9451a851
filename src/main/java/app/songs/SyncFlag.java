package app.songs;

import Cb.Function2;
import H0.k2_2;
import L0.MutableState;
import Nb.CoroutineScope;
import ob.Unit;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

/** Copies the boolean reported by the source into the flag state. */
public final class SyncFlag extends SuspendLambda implements Function2 {
    public final k2_2 source;
    public final MutableState flag;

    /**
     * The source is queried on every run, so the flag follows its latest value.
     */
    public SyncFlag(k2_2 sourceState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.source = sourceState;
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same source and flag.
        return new SyncFlag(source, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncFlag) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from a previous step before touching the flag.
        Db.a_2.C(obj);
        // Overwrites the flag unconditionally, even when the value has not changed.
        flag.setValue(Boolean.valueOf(source.c()));
        return Unit.INSTANCE;
    }
}
