/*
 * Coroutine body that writes the string b into a.userCache under the key "language" and completes
 * with Unit in one step. invoke ignores its first argument and builds a fresh instance on the
 * given continuation, so each run starts from the captured user and value.
 */
package bo.app;

import Cb.Function2;

import Db.ResultKt;

import com.braze.BrazeUser;

import ob.Unit;

import sb.Continuation;

import tb.CoroutineSingletons;

import ub.SuspendLambda;

public final class ak extends SuspendLambda implements Function2 {
    public final BrazeUser a;
    public final String b;

    public ak(BrazeUser user, String language, Continuation continuation) {
        super(2, continuation);
        a = user;
        b = language;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new ak(a, b, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return new ak(a, b, (Continuation) o1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        uh0 cache = a.userCache;
        String language = this.b;
        // Locking on the cache serialises this write with any other code that synchronises on the
        // same cache object.
        synchronized (cache) {
            cache.b("language", language);
        }
        return Unit.INSTANCE;
    }
}
