/*
 * A coroutine body with one step: it checks the resume value, calls sync on the captured
 * SyncHandle and completes with Unit, never suspending.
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

public final class StateRefreshSuspend extends SuspendLambda implements Function2 {
    public final SyncHandle $state;

    public StateRefreshSuspend(SyncHandle syncHandle, Continuation continuation) {
        super(2, continuation);
        this.$state = syncHandle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create call produces a separate instance that holds the same handle and the new
        // continuation.
        return new StateRefreshSuspend(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast, and invokeSuspend runs synchronously here, so any exception from
        // sync reaches the caller of invoke directly.
        return ((StateRefreshSuspend) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$state.sync();
        return Unit.INSTANCE;
    }
}
