/*
 * A coroutine body that calls sync on its captured SyncHandle once and returns Unit without
 * suspending.
 */
package app.share;

import base.Unit;

import continuation.Continuation;

import functions.Function2;

import internal.SuspendLambda;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import scope.CoroutineScope;

import sync.SyncHandle;

public final class StateClearSuspend extends SuspendLambda implements Function2 {
    public final SyncHandle $state;

    public StateClearSuspend(SyncHandle syncHandle, Continuation continuation) {
        super(2, continuation);
        this.$state = syncHandle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the handle into a new instance bound to the given continuation, so each
        // run has its own coroutine object.
        return new StateClearSuspend(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke uses the scope only for the cast and starts the new instance with Unit as the
        // resume value.
        return ((StateClearSuspend) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$state.sync();
        return Unit.INSTANCE;
    }
}
