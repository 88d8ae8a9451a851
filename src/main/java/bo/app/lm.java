package bo.app;

import Cb.Function2;

import Db.ResultKt;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

/**
 * Coroutine that persists the dismissed set, the same write fm performs.
 */
public final class lm extends SuspendLambda implements Function2 {
    public final kn a;

    public lm(kn storage, Continuation continuation) {
        super(2, continuation);
        a = storage;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new lm(a, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return new lm(a, (Continuation) o1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Overwrites the stored "dismissed" set with the current contents of a.e.
        a.j.edit().putStringSet("dismissed", a.e).apply();
        return Unit.INSTANCE;
    }
}
