package app.playlist;

import functions.SuspendFunction2;

import state.FlowCollector;
import state.MutableStateFlow;

import app.ui.util.ResultKt;

import core.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

/**
 * Replaces the view model's state with a copy built with false, true and a null map. The collector
 * argument is unused.
 */
public final class SetThirdFlagCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final PlaylistViewModel stateHolder;

    public SetThirdFlagCoroutine(PlaylistViewModel stateHolder, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetThirdFlagCoroutine(stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetThirdFlagCoroutine) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        PlaylistViewModel stateHolder = this.stateHolder;

        // Retries until compareAndSet succeeds against a freshly read value, so concurrent updates
        // are not lost.
        while (true) {
            MutableStateFlow flow = stateHolder.uiState;
            Object value = flow.getValue();
            PlaylistUiState state = (PlaylistUiState) value;
            if (flow.compareAndSet(value, PlaylistUiState.copy(state, false, true, null, 13))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
