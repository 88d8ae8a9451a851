/*
 * Coroutine body whose result is the value of t.a(b) on the Braze instance's udm object, so the
 * caller gets that lookup result rather than Unit. It finishes in one step, and each invoke runs a
 * fresh instance.
 */
package bo.app;

import Cb.Function2;

import Db.ResultKt;

import com.braze.Braze;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class k7_2 extends SuspendLambda implements Function2 {
    public final Braze a;
    public final String b;

    public k7_2(Braze braze, String key, Continuation continuation) {
        super(2, continuation);
        a = braze;
        b = key;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new k7_2(a, b, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return new k7_2(a, b, (Continuation) o1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The cast to ci0 throws ClassCastException if getUdm$android_sdk_base_release returns any
        // other type.
        return ((ci0) a.getUdm$android_sdk_base_release()).t.a(b);
    }
}
