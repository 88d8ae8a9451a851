package app.onboarding.welcome;

import functions.SuspendFunction2;

import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema;

import app.ui.util.ResultKt;

import flow.MutableStateFlow;

import java.util.List;

import core.Unit;

import collections.EmptyList;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import http.ApiResponse;

/**
 * Takes an ApiResponse and stores its playlists in uiState with both flags false.
 */
public final class PlaylistsRefreshCoroutine extends SuspendLambda implements SuspendFunction2 {
    public Object result;
    public final PlaylistViewModel viewModel;

    public PlaylistsRefreshCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        final PlaylistsRefreshCoroutine playlistsRefreshCoroutine = new PlaylistsRefreshCoroutine(this.viewModel, continuation);
        // invokeSuspend reads the response back from this field, so it must be set before the body
        // runs.
        playlistsRefreshCoroutine.result = instance;
        return playlistsRefreshCoroutine;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object response, Object obj) {
        PlaylistsRefreshCoroutine playlistsRefreshCoroutine = (PlaylistsRefreshCoroutine) create((ApiResponse)response, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        playlistsRefreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        Object current;
        UiState uiState;
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(instance);
        ApiResponse response = (ApiResponse)result;
        PlaylistViewModel playlistViewModel = viewModel;
        MutableStateFlow mutableStateFlow;
        // uiState is fetched from the view model on every pass. A failed compareAndSet rebuilds
        // the copy from the latest value.
        do {
            mutableStateFlow = playlistViewModel.uiState;
            current = mutableStateFlow.getValue();
            uiState = (UiState)current;
            PlaylistsSchema schema = (PlaylistsSchema) response.body;
            // A missing body or a missing list falls back to the empty list rather than null.
            if (schema == null || (list = schema.getPlaylists()) == null) {
                list = EmptyList.INSTANCE;
            }
        } while (!mutableStateFlow.compareAndSet(current, UiState.copy(uiState, false, false, list, 2)));
        return Unit.INSTANCE;
    }
}
