/*
 * One-parameter coroutine body that passes b.a, b.c, c and the long d to a.a, then returns Unit
 * without ever suspending. create copies the four captured values into a fresh instance for each
 * new continuation, and invoke runs that copy at once.
 */
package bo.app;

import Cb.Function1;

import Db.ResultKt;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class ag0 extends SuspendLambda implements Function1 {
    public final k10 a;
    public final cg0 b;
    public final g10 c;
    public final long d;

    public ag0(k10 tracker, cg0 eventData, g10 sessionInfo, long timestamp, Continuation continuation) {
        super(1, continuation);
        a = tracker;
        b = eventData;
        c = sessionInfo;
        d = timestamp;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ag0(a, b, c, d, continuation);
    }

    @Override
    public final Object invoke(Object o) {
        return ((ag0) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if o carries a failure, so a.a runs only when the resumption
        // value is a success.
        ResultKt.throwOnFailure(o);
        a.a(b.a, b.c, c, d);
        return Unit.INSTANCE;
    }
}
