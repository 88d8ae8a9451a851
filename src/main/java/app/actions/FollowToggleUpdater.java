package app.actions;

import Cb.Function2;
import Db.ResultKt;
import Qb.MutableStateFlow;
import ob.Unit;
import sb.Continuation;
import tb.CoroutineSingletons;
import ub.SuspendLambda;
import yc.N_2;

/**
 * Runs on each result from the follow request and flips isFollowing in the view model's UI state.
 */
public final class FollowToggleUpdater extends SuspendLambda implements Function2 {
    public final ArtistViewModel viewModel;

    public FollowToggleUpdater(ArtistViewModel artistViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = artistViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowToggleUpdater(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FollowToggleUpdater f = (FollowToggleUpdater) create((N_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The retry loop makes the flip atomic: if another writer changes uiState between the read
        // and the write, compareAndSet fails and the flip is redone on the fresh value, so no
        // update is lost.
        MutableStateFlow stateFlow = viewModel.uiState;
        Object current;
        ArtistUiState state;
        // Flip the follow flag, retrying until the state update wins
        do {
            current = stateFlow.getValue();
            state = (ArtistUiState) current;
        } while (!stateFlow.compareAndSet(current, ArtistUiState.copy(state, !state.isFollowing, null, null, null, null, null, null, null, null, 4091)));
        return Unit.INSTANCE;
    }
}
