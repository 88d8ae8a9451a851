/*
 * Coroutine body that marks one key as false in the playlist UI state's playlistHasClipMap once a
 * response arrives; the Response argument itself is never read. invoke builds a fresh instance
 * through create and runs invokeSuspend at once, which finishes without suspending. Other
 * coroutines may also write PlaylistViewModel.uiState, so the update is applied with a
 * compare-and-set retry.
 */
package app.playlist;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import retrofit2.Response;

public final class PlaylistRemoveClipsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistViewModel stateHolder;
    public final String key;

    public PlaylistRemoveClipsContinuation(PlaylistViewModel stateHolder, String key, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaylistRemoveClipsContinuation(stateHolder, key, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PlaylistRemoveClipsContinuation) create((Response) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result passed in from invoke is Unit, so this only throws if the coroutine is
        // resumed with a failure.
        ResultKt.throwOnFailure($result);

        PlaylistViewModel stateHolder = this.stateHolder;

        while (true) {
            MutableStateFlow flow = stateHolder.uiState;
            Object value = flow.getValue();
            PlaylistUiState state = (PlaylistUiState) value;

            // MapsKt.plus returns a new map with key set to FALSE, and an existing entry for the
            // key is overwritten. If the flow changed after getValue, compareAndSet fails and the
            // loop retries against the newer state so that change is not lost.
            if (flow.compareAndSet(value, PlaylistUiState.copy(state, false, false, MapsKt.plus(state.playlistHasClipMap, new Pair(key, Boolean.FALSE)), 7))) {
                return Unit.INSTANCE;
            }
        }
    }
}
