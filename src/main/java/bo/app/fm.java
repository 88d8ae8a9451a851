/*
 * Coroutine body that saves the string set a.e under the key "dismissed" in the SharedPreferences
 * a.j, then completes with Unit. Each invoke builds a fresh instance on the given continuation.
 */
package bo.app;

import Cb.Function2;

import Db.ResultKt;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class fm extends SuspendLambda implements Function2 {
    public final kn a;

    public fm(kn storage, Continuation continuation) {
        super(2, continuation);
        a = storage;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new fm(a, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return new fm(a, (Continuation) o1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting an outcome, so this body cannot see whether the disk write succeeded.
        a.j.edit().putStringSet("dismissed", a.e).apply();
        return Unit.INSTANCE;
    }
}
