/*
 * Coroutine body that builds an e6 from its four captured values (flag a, Braze b, block c,
 * errorBlock d) with a null continuation and hands it to B_2.x. It returns Unit whatever B_2.x
 * yields. create and invoke make a fresh copy on each new continuation. invoke casts its first
 * argument to CoroutineScope, so any other value throws ClassCastException.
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

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class f6 extends SuspendLambda implements Function2 {
    public final boolean a;
    public final Braze b;
    public final Function0 c;
    public final Function0 d;

    public f6(boolean isLoggable, Braze braze, Function0 block, Function0 errorBlock, Continuation continuation) {
        super(2, continuation);
        a = isLoggable;
        b = braze;
        c = block;
        d = errorBlock;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new f6(a, b, c, d, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((f6) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        B_2.x(new e6(a, b, c, d, null));
        return Unit.INSTANCE;
    }
}
