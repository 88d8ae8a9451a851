/*
 * Suspend lambda that rewrites the view model's UI state in a single atomic step and returns
 * without suspending. Each call to invoke builds a new instance through create, runs invokeSuspend
 * immediately with Unit and returns Unit; the FlowCollector argument is only cast, never read.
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

public final class LoadingStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model captured when the lambda is built; create copies it into every new instance.
     */
    public final PlaylistViewModel viewModel;

    public LoadingStartCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        return new LoadingStartCoroutine(viewModel, continuation);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object instance, Object obj) {
        LoadingStartCoroutine loadingStartCoroutine = (LoadingStartCoroutine) create((FlowCollector)instance, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        loadingStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the value it resumes with is a failed Result; invoke hands it Unit, so that
        // never happens on that path.
        ResultKt.throwOnFailure(instance);
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        // Retries until compareAndSet succeeds against the exact value read, so a state written
        // concurrently is copied again rather than overwritten. The copy gets true, false, null
        // and 6.
        do {
            instance = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(instance, UiState.copy((UiState)instance, true, false, null, 6)));
        return Unit.INSTANCE;
    }
}
