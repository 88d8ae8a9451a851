package app.playlist;

import functions.SuspendFunction2;

import state.MutableStateFlow;

import app.ui.util.ResultKt;

import core.Pair2;
import core.Unit;

import collections.MapUtils;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import responses.ApiResponse;

/**
 * Marks key as present (TRUE) in playlistHasClipMap. The response passed to invoke is not used.
 */
public final class PlaylistAddClipsContinuation extends SuspendLambda implements SuspendFunction2 {
    public final PlaylistViewModel stateHolder;
    public final String key;

    public PlaylistAddClipsContinuation(PlaylistViewModel stateHolder, String key, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaylistAddClipsContinuation(stateHolder, key, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlaylistAddClipsContinuation) create((ApiResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure. This body never suspends.
        ResultKt.throwOnFailure($result);

        PlaylistViewModel stateHolder = this.stateHolder;

        // Compare-and-set retry loop: each pass re-reads the state, so an update made concurrently
        // is not overwritten.
        while (true) {
            MutableStateFlow flow = stateHolder.uiState;
            Object value = flow.getValue();
            PlaylistUiState state = (PlaylistUiState) value;

            // Only the map is derived from the current state. The other arguments are constants.
            if (flow.compareAndSet(value, PlaylistUiState.copy(state, false, false, MapUtils.plus(new Pair2(key, Boolean.TRUE), state.playlistHasClipMap), 7))) {
                return Unit.INSTANCE;
            }
        }
    }
}
