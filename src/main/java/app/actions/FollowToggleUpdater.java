/*
 * Per-emission handler, attached with onEach to the follow request flow in ArtistActions, that
 * negates isFollowing in the profile view model's uiState.
 */
package app.actions;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Response;

public final class FollowToggleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public FollowToggleUpdater(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowToggleUpdater(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Response is cast but not stored, so its status and body play no part in the toggle.
        FollowToggleUpdater f = (FollowToggleUpdater) create((Response) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = viewModel.uiState;
        Object current;
        UiState state;
        // Flip the follow flag, retrying until the state update wins
        do {
            current = stateFlow.getValue();
            // Rebuilds the copy from the freshest value on each pass; for isFollowing true the
            // copy carries false. The Boolean is unboxed by the negation, so a null isFollowing
            // throws here.
            state = (UiState) current;
        } while (!stateFlow.compareAndSet(current, UiState.copy(state, !state.isFollowing, null, null, null, null, null, null, null, null, 4091)));
        return Unit.INSTANCE;
    }
}
