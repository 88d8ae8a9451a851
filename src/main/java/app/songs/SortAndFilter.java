package app.songs;

import Cb.Function2;
import Qb.MutableStateFlow;
import app.model.SongListData;
import ob.Unit;
import pb.u_2;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;
import yc.N_2;

import java.util.Collection;

/** On a successful response, adds the selected song to the results and re-sorts them. */
public final class SortAndFilter extends SuspendLambda implements Function2 {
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
        // Holds the response received for this run.
        sortAndFilter.result = obj;
        return sortAndFilter;
    }

    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SortAndFilter) create((N_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from a previous step before reading the response.
        Db.a_2.C(obj);
        // Only a successful response changes the results; otherwise nothing is updated.
        if (((N_2) result).a.b()) {
            MutableStateFlow mutableStateFlow = store.uiState;
            // retry until the compare-and-set accepts the updated copy
            while (true) {
                // Each attempt rereads the latest state so changes made meanwhile are not lost.
                Object value = mutableStateFlow.getValue();
                UiState uiState = (UiState) value;
                // Adds the selected song to the current results, then sorts newest first; mask 119
                // leaves only the results argument applied.
                if (mutableStateFlow.compareAndSet(value, UiState.copy(uiState, false, false, null, u_2.m0(u_2.h0(selected, (Collection) uiState.songResults), new DescendingByValue()), null, null, false, null, 119))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
