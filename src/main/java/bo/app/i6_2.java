/*
 * Coroutine body that wraps its five captured values (flag a, Braze b, input c, block d,
 * errorBlock e) in a new h6_2. It then returns whatever B_2.w gives back for that task, so a
 * caller awaiting this coroutine receives that value rather than Unit. create and invoke copy the
 * captured values into a fresh instance for each continuation.
 */
package bo.app;

import Cb.Function0;
import Cb.Function2;

import Db.ResultKt;

import Nb.B_2;
import Nb.CoroutineScope;

import com.braze.Braze;

import ob.Unit;

import sb.Continuation;
import sb.EmptyCoroutineContext;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class i6_2 extends SuspendLambda implements Function2 {
    public final boolean a;
    public final Braze b;
    public final Object c;
    public final Function2 d;
    public final Function0 e;

    public i6_2(boolean isLoggable, Braze braze, Object input, Function2 block, Function0 errorBlock, Continuation continuation) {
        super(2, continuation);
        a = isLoggable;
        b = braze;
        c = input;
        d = block;
        e = errorBlock;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new i6_2(a, b, c, d, e, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((i6_2) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        h6_2 task = new h6_2(a, b, c, d, e, null);
        // EmptyCoroutineContext has no elements, so this argument supplies no dispatcher, job or
        // name to the task.
        return B_2.w(EmptyCoroutineContext.INSTANCE, task);
    }
}
