/*
 * Coroutine step run with a Retrofit Response. When the HTTP response succeeded, it adds the song
 * held in filter to uiState's song list, re-sorts the list and clears the deleted song; an
 * unsuccessful response leaves uiState untouched. create keeps the same view model and song and
 * stores the response in scope, and invoke runs the step immediately.
 */
package app.feed;

import app.model.SongListData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import retrofit2.Response;

import java.util.Collection;
import java.util.List;

public final class FilterStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SongListData filter;
    public final MySongsViewModel repository;

    public FilterStateUpdater(MySongsViewModel repository, SongListData data, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.filter = data;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        FilterStateUpdater suspendLambda = new FilterStateUpdater(this.repository, this.filter, completion);
        suspendLambda.scope = scope;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FilterStateUpdater)this.create((Response) value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Response resp = (Response) this.scope;

        // Checks the raw HTTP status code, 200 to 299, not the response body.
        if (resp.raw().isSuccessful()) {
            MutableStateFlow flow = this.repository.uiState;
            while (true) {
                Object tmp = flow.getValue();
                UiState uiState = (UiState) tmp;
                Collection currentSongs = (Collection) uiState.getMySongsList();
                // Add the song and keep the list sorted newest first
                List uiList = CollectionsKt.sortedWith(CollectionsKt.plus(currentSongs, this.filter), new SortComparator(2));
                // deletedSong is set to null; apart from the list, every other field is copied
                // from the current state.
                uiState = uiState.copy(uiState.isLoading(), uiState.getNumberOfGeneratingSongs(), uiState.getNumberOfReadySongs(), uiState.isSongBannerShowing(), uiList,
                        null, uiState.getSnackBarMessage(), uiState.getSongIdToOperate(), uiState.getUserAvatarUrl(), uiState.isSongGenerating(), uiState.getViewingContent());
                // If another writer changed uiState meanwhile, the loop re-reads and adds the song
                // to that newer list, so the song is added once.
                if (flow.compareAndSet(tmp, uiState)) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
