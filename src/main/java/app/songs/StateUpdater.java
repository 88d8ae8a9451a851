package app.songs;

import Cb.Function2;
import Qb.MutableStateFlow;
import app.playback.SongGenerationState;
import ob.Unit;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;

/** Stores the received generation flag in the UI state and notifies the view model. */
public final class StateUpdater extends SuspendLambda implements Function2 {
    /**
     * Set in create to the received SongGenerationState; read back in invokeSuspend.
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
        // The emitted value is stored on the new instance, not on the shared one.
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
        // Rethrows a failure passed in from a previous step before any state change.
        Db.a_2.C(obj);
        SongGenerationState songGenerationState = (SongGenerationState) this.source;
        MutableStateFlow mutableStateFlow = store.uiState;
        // retry until the compare-and-set accepts the updated copy
        do {
            // Each attempt rereads the latest state, so changes made by other writers are kept.
            value = mutableStateFlow.getValue();
            uiState = (UiState) value;
        } while (!mutableStateFlow.compareAndSet(value, UiState.copy(uiState, false, false, null, null, null, null, songGenerationState.isGenerating(), null, 191)));
        // Runs only after the state write has succeeded.
        store.changeNotifier.notifyChanged();
        return Unit.INSTANCE;
    }
}
