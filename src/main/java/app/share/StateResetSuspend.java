/*
 * Runs sync on the captured SyncHandle as a single coroutine step that does not suspend, and
 * finishes with Unit.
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

public final class StateResetSuspend extends SuspendLambda implements Function2 {
    public final SyncHandle $state;

    public StateResetSuspend(SyncHandle syncHandle, Continuation continuation) {
        super(2, continuation);
        this.$state = syncHandle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per create keeps each continuation separate while every instance shares
        // the one handle reference.
        return new StateResetSuspend(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh instance and drives it synchronously, so sync has finished by
        // the time invoke returns Unit.
        return ((StateResetSuspend) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$state.sync();
        return Unit.INSTANCE;
    }
}
