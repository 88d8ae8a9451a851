/*
 * Suspend lambda that atomically replaces the view model's UI state with an edited copy and
 * finishes without ever suspending. invoke makes a fresh instance through create, runs
 * invokeSuspend at once with Unit and returns Unit, so its first argument is cast to FlowCollector
 * but otherwise unused.
 */
package app.onboarding.welcome;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and passed on by create; its uiState flow is the only state this
     * coroutine changes.
     */
    public final PlaylistViewModel viewModel;

    public ErrorFlagCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        return new ErrorFlagCoroutine(viewModel, continuation);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object instance, Object obj) {
        ErrorFlagCoroutine errorFlagCoroutine = (ErrorFlagCoroutine) create((FlowCollector)instance, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        errorFlagCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; invoke always passes Unit, so on that
        // path it returns normally.
        ResultKt.throwOnFailure(instance);
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        // Read and compareAndSet loop: if another writer changes the state between getValue and
        // compareAndSet, the swap fails and the copy is rebuilt from the newer value, so no
        // concurrent update is lost. The copy gets false, true, null and 5.
        do {
            instance = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(instance, UiState.copy((UiState)instance, false, true, null, 5)));
        return Unit.INSTANCE;
    }
}
