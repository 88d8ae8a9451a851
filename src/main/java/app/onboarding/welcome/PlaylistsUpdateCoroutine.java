/*
 * Suspend lambda that turns a Retrofit Response into a UI state update: create stores the response
 * in result, and invokeSuspend swaps in a copy of the view model's state carrying the response's
 * playlists, never suspending. invoke makes a new instance per call, runs it immediately with Unit
 * and returns Unit.
 */
package app.onboarding.welcome;

import kotlin.jvm.functions.Function2;

import com.calvazo.android.common_networking.remote.entities.PlaylistsSchema;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import retrofit2.Response;

public final class PlaylistsUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Response passed to create; it is read only in invokeSuspend, as playlistResponse.
     */
    public Object result;
    public final PlaylistViewModel viewModel;

    public PlaylistsUpdateCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        final PlaylistsUpdateCoroutine playlistsUpdateCoroutine = new PlaylistsUpdateCoroutine(this.viewModel, continuation);
        playlistsUpdateCoroutine.result = instance;
        return playlistsUpdateCoroutine;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object apiResponse, Object obj) {
        PlaylistsUpdateCoroutine playlistsUpdateCoroutine = (PlaylistsUpdateCoroutine) create((Response)apiResponse, (Continuation)obj);
        Unit unit = Unit.INSTANCE;
        playlistsUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object instance) {
        Object obj;
        UiState uiState;
        List playlists;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result; the Unit passed by invoke lets it return normally.
        ResultKt.throwOnFailure(instance);
        Response playlistResponse = (Response)result;
        MutableStateFlow mutableStateFlow = this.viewModel.uiState;
        // Retries until compareAndSet succeeds against the value just read; the copy passes false,
        // false, the playlists and 2, and a concurrent update makes the loop rebuild the copy from
        // the newer state.
        do {
            obj = mutableStateFlow.getValue();
            uiState = (UiState)obj;
            // body() is null for an unsuccessful Retrofit response; either that or a null
            // getPlaylists() gives EmptyList, so a response with 5 playlists writes 5 and an error
            // response writes an empty list, never null.
            PlaylistsSchema schema = (PlaylistsSchema) playlistResponse.body();
            if (schema == null || (playlists = schema.getPlaylists()) == null) {
                playlists = EmptyList.INSTANCE;
            }
        } while (!mutableStateFlow.compareAndSet(obj, UiState.copy(uiState, false, false, playlists, 2)));
        return Unit.INSTANCE;
    }
}
