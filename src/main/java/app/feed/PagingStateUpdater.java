/*
 * Coroutine step that receives a SongGenerationState, copies its clip counts and generating flag
 * into uiState, then asks songsLoader to load. The uiState write is a compare-and-set retry loop,
 * and load is called only after the new state has been stored. create binds a fresh copy to the
 * same view model with the received state, and invoke runs it immediately.
 */
package app.feed;

import app.playback.SongGenerationState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PagingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object page;
    public final MySongsViewModel repository;

    public PagingStateUpdater(MySongsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object page, Continuation completion) {
        PagingStateUpdater suspendLambda = new PagingStateUpdater(this.repository, completion);
        suspendLambda.page = page;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PagingStateUpdater)this.create((SongGenerationState)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        SongGenerationState state = (SongGenerationState) this.page;

        MySongsViewModel repository = this.repository;
        MutableStateFlow uiState = repository.uiState;

        while (true) {
            Object value = uiState.getValue();
            UiState currentState = (UiState) value;

            // Counts are the sizes of the two clip id lists: 2 generating ids and 5 ready ids give
            // numberOfGeneratingSongs 2 and numberOfReadySongs 5.
            UiState newState = currentState.copy(currentState.isLoading(),
                    state.getGeneratingClipIds().size(),
                    state.getReadyClipIds().size(),
                    currentState.isSongBannerShowing(), currentState.getMySongsList(), currentState.getDeletedSong(), currentState.getSnackBarMessage(), currentState.getSongIdToOperate(), currentState.getUserAvatarUrl(),
                    state.isGenerating(), currentState.getViewingContent());

            // On a failed compareAndSet the copy is rebuilt from the newer uiState value.
            if (uiState.compareAndSet(value, newState)) {
                break;
            }
        }

        // Called once for every received state, even when the counts are the same as before.
        repository.songsLoader.load();
        return Unit.INSTANCE;
    }
}
