/*
 * Coroutine body that runs when the Response held in scope is successful. It adds incoming to the
 * search state's song results and re-sorts the list with ReverseValueComparator, so the newest
 * createdAt comes first. create builds a fresh copy carrying the same view model and song and
 * stores its value argument as scope. invoke casts that argument to Response and runs the body at
 * once. An unsuccessful response leaves the state unchanged.
 */
package app.playlist.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.model.SongListData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

import java.util.Collection;

public final class FilterCollectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to Response.
     */
    public Object scope;
    public final SearchViewModel viewModel;
    public final SongListData incoming;

    public FilterCollectionCoroutine(SearchViewModel viewModel, SongListData incoming, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.incoming = incoming;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FilterCollectionCoroutine coroutine = new FilterCollectionCoroutine(viewModel, incoming, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((FilterCollectionCoroutine) create((Response) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(value);
        // On success, add the song to the results and sort them again.
        if (((Response) scope).isSuccessful()) {
            Object i;
            SearchUiState current;
            MutableStateFlow stateFlow = viewModel.uiState;
            // If another writer replaced the state between getValue and compareAndSet, the list is
            // rebuilt from the newer state, so concurrent additions are not lost.
            do {
                i = stateFlow.getValue();
                current = (SearchUiState) i;
                current = SearchUiState.copy(current, false, false, null,
                        CollectionsKt.sortedWith(CollectionsKt.plus((Collection) current.getSongResults(), incoming), new ReverseValueComparator() ), null, null, null,
                        null, null, false, null, null, false, 7159);
            } while (!stateFlow.compareAndSet(i, current));
        }
        return Unit.INSTANCE;
    }

}
