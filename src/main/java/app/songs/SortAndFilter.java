/*
 * When a network response arrives and is successful, adds a given song to the offline view model's
 * result list and re-sorts that list newest first with DescendingByValue. create stores the
 * Response in result, and invoke runs that copy once. The UI state flow is written through a read,
 * copy, compare-and-set loop, so a change made by another writer in between is not lost. Every
 * other UiState field is copied unchanged, and an unsuccessful response leaves the state
 * untouched.
 */
package app.songs;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.SongListData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Response;

import java.util.Collection;

/** On a successful response, adds the selected song to the results and re-sorts them. */
public final class SortAndFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineViewModel store;
    public final SongListData selected;

    public SortAndFilter(OfflineViewModel offlineViewModel, SongListData songListData, Continuation continuation) {
        super(2, continuation);
        this.store = offlineViewModel;
        this.selected = songListData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SortAndFilter sortAndFilter = new SortAndFilter(store, selected, continuation);
        sortAndFilter.result = obj;
        return sortAndFilter;
    }

    /**
     * The Response handed to create; OkHttp's isSuccessful is true for status codes 200 through
     * 299.
     */
    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SortAndFilter) create((Response) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (((Response) result).raw().isSuccessful()) {
            MutableStateFlow mutableStateFlow = store.uiState;
            // retry until the compare-and-set accepts the updated copy
            while (true) {
                Object value = mutableStateFlow.getValue();
                UiState uiState = (UiState) value;
                // plus builds a new list, so the previous state's list is left as it was; the song
                // is appended even if it is already present. Example: results dated 5 and 3 plus a
                // song dated 4 sort to 5, 4, 3.
                if (mutableStateFlow.compareAndSet(value, uiState.copy(uiState.getLoading(), uiState.getLoadingMore(), uiState.getResultsCount(), CollectionsKt.sortedWith(CollectionsKt.plus((Collection) uiState.getSongResults(), selected), new DescendingByValue()), uiState.getSongIdToOperate(), uiState.getSnackBarMessage(), uiState.isSongGenerating(), uiState.getDeletedSong()))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
