/*
 * Copies each received SongGenerationState into the offline view model's UI state as its
 * generating flag, then tells the view model's change notifier. create stores the state in source,
 * and invoke runs that copy once. The write retries a read, copy, compare-and-set loop until it
 * goes through, and the notifier runs only afterwards, so listeners see the new flag. All other
 * UiState fields carry over unchanged.
 */
package app.songs;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.playback.SongGenerationState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stores the received generation flag in the UI state and notifies the view model. */
public final class StateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The SongGenerationState given to create, read once per run.
     */
    public Object source;
    public final OfflineViewModel store;

    public StateUpdater(OfflineViewModel offlineViewModel, Continuation continuation) {
        super(2, continuation);
        this.store = offlineViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdater stateUpdater = new StateUpdater(store, continuation);
        stateUpdater.source = obj;
        return stateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdater) create((SongGenerationState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        UiState uiState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SongGenerationState songGenerationState = (SongGenerationState) this.source;
        MutableStateFlow mutableStateFlow = store.uiState;
        // retry until the compare-and-set accepts the updated copy
        do {
            value = mutableStateFlow.getValue();
            uiState = (UiState) value;
        } while (!mutableStateFlow.compareAndSet(value, uiState.copy(uiState.getLoading(), uiState.getLoadingMore(), uiState.getResultsCount(), uiState.getSongResults(), uiState.getSongIdToOperate(), uiState.getSnackBarMessage(), songGenerationState.isGenerating(), uiState.getDeletedSong())));
        // Called on every run after the write succeeds, even when isGenerating matches the flag
        // already stored.
        store.changeNotifier.notifyChanged();
        return Unit.INSTANCE;
    }
}
