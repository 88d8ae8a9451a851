/*
 * Suspend lambda that copies a sheet's visibility into a Compose MutableState: invokeSuspend
 * writes SheetState.isVisible() into $menuState and returns without suspending. invoke takes a
 * CoroutineScope as its first argument, builds a fresh instance through create with the same
 * captured sheet and state, and runs it straight away with Unit.
 */
package app.onboarding.welcome;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Sheet whose isVisible() is read on each run; create passes it and $menuState on unchanged.
     */
    public final SheetState $ivElement;
    public final MutableState $menuState;

    public StateUpdateCoroutine(SheetState connectivityChecker, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$ivElement = connectivityChecker;
        this.$menuState = mutableState;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        return new StateUpdateCoroutine(this.$ivElement, this.$menuState, continuation);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object instance, Object obj) {
        StateUpdateCoroutine stateUpdateCoroutine = (StateUpdateCoroutine) create((CoroutineScope)instance, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        stateUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only on a failed Result; invoke passes Unit.
        ResultKt.throwOnFailure(instance);
        // A snapshot taken at run time: later changes to the sheet's visibility reach $menuState
        // only if this coroutine runs again.
        this.$menuState.setValue(this.$ivElement.isVisible());
        return Unit.INSTANCE;
    }
}
