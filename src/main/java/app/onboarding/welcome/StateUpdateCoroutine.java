package app.onboarding.welcome;

import functions.SuspendFunction2;

import app.ui.compose.ConnectivityChecker;

import app.ui.util.ResultKt;

import runtime.MutableState;

import async.CoroutineScope;

import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

/**
 * Copies the checker's current connected state into the menu state once, with no suspension point.
 */
public final class StateUpdateCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final ConnectivityChecker $ivElement;
    public final MutableState $menuState;

    public StateUpdateCoroutine(ConnectivityChecker connectivityChecker, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$ivElement = connectivityChecker;
        this.$menuState = mutableState;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        // Each create builds a fresh instance with the same checker and state, bound to the new
        // continuation.
        return new StateUpdateCoroutine(this.$ivElement, this.$menuState, continuation);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object instance, Object obj) {
        // invoke runs the body at once and ignores what invokeSuspend returns, so the caller
        // always gets Unit.
        StateUpdateCoroutine stateUpdateCoroutine = (StateUpdateCoroutine) create((CoroutineScope)instance, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        stateUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(instance);
        // The value is sampled once. Later connectivity changes need another run.
        this.$menuState.setValue(this.$ivElement.isConnected());
        return Unit.INSTANCE;
    }
}
