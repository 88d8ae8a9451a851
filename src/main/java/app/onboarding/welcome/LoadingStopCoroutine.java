/*
 * Suspend lambda that replaces the view model's UI state with a copy in one atomic step, never
 * suspending. invoke creates a new instance via create, runs invokeSuspend straight away with Unit
 * and returns Unit; the FlowCollector it receives is cast but not otherwise used.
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

public final class LoadingStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the uiState flow this coroutine updates; create hands the same view model to each
     * new instance.
     */
    public final PlaylistViewModel viewModel;

    public LoadingStopCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        return new LoadingStopCoroutine(viewModel, continuation);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object instance, Object obj) {
        LoadingStopCoroutine loadingStopCoroutine = (LoadingStopCoroutine) create((FlowCollector)instance, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        loadingStopCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result passed in on resumption; with the Unit that invoke passes it
        // does nothing.
        ResultKt.throwOnFailure(instance);
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        // Loops because compareAndSet succeeds only if the state still equals the value just read;
        // a concurrent write forces a fresh copy from the newer state. The copy gets true, false,
        // null and 6.
        do {
            instance = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(instance, UiState.copy((UiState)instance, true, false, null, 6)));
        return Unit.INSTANCE;
    }
}
