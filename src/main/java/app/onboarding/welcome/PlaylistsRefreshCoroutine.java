/*
 * Suspend lambda that receives a Retrofit Response, keeps it in result through create, and in
 * invokeSuspend writes that response's playlists into the view model's UI state in one atomic
 * update, without suspending. invoke builds a fresh instance for each call, runs it at once with
 * Unit and returns Unit.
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

public final class PlaylistsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create to the Response given as the first argument; invokeSuspend reads it back
     * as a Response.
     */
    public Object result;
    public final PlaylistViewModel viewModel;

    public PlaylistsRefreshCoroutine(PlaylistViewModel playlistViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playlistViewModel;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        final PlaylistsRefreshCoroutine playlistsRefreshCoroutine = new PlaylistsRefreshCoroutine(this.viewModel, continuation);
        playlistsRefreshCoroutine.result = instance;
        return playlistsRefreshCoroutine;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object response, Object obj) {
        PlaylistsRefreshCoroutine playlistsRefreshCoroutine = (PlaylistsRefreshCoroutine) create((Response)response, (Continuation)obj);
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
        // Throws only if the resumed value is a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(instance);
        Response response = (Response)result;
        PlaylistViewModel playlistViewModel = viewModel;
        MutableStateFlow mutableStateFlow;
        // Compare-and-set loop over uiState: the state and the body are read again on each retry,
        // and the copy passes false, false, the playlist list and 2, so a concurrent writer's
        // change is copied rather than lost.
        do {
            mutableStateFlow = playlistViewModel.uiState;
            current = mutableStateFlow.getValue();
            uiState = (UiState)current;
            // Retrofit's body() is null when the response was not successful; that case, or a
            // schema whose getPlaylists() is null, falls back to EmptyList, so this step never
            // writes a null list. Example: a body holding 3 playlists writes those 3, while a
            // failed response writes an empty list.
            PlaylistsSchema schema = (PlaylistsSchema) response.body();
            if (schema == null || (list = schema.getPlaylists()) == null) {
                list = EmptyList.INSTANCE;
            }
        } while (!mutableStateFlow.compareAndSet(current, UiState.copy(uiState, false, false, list, 2)));
        return Unit.INSTANCE;
    }
}
