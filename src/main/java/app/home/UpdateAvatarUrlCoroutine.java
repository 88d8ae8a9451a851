/*
 * Writes the avatar URL of a given User, or null, into HomeViewModel.uiState. Each invoke builds a
 * new instance carrying the user and runs its body immediately. The body finishes without
 * suspending after one successful compare-and-set on the shared state flow.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.calvazo.android.common_networking.remote.session.User;

public final class UpdateAvatarUrlCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The User to apply, stored by create or invoke before the body runs.
     */
    public Object L$0;
    public final HomeViewModel viewModel;

    public UpdateAvatarUrlCoroutine(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create keeps the incoming value as the user, so a coroutine started through create needs
        // a User or null as its first argument; anything else fails the cast in invokeSuspend.
        UpdateAvatarUrlCoroutine updateAvatarUrlCoroutine = new UpdateAvatarUrlCoroutine(this.viewModel, continuation);
        updateAvatarUrlCoroutine.L$0 = obj;
        return updateAvatarUrlCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        UpdateAvatarUrlCoroutine updateAvatarUrlCoroutine3 = new UpdateAvatarUrlCoroutine(this.viewModel, continuation);
        updateAvatarUrlCoroutine3.L$0 = user;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body synchronously; its return value is dropped in favour of Unit.
        updateAvatarUrlCoroutine3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        User user = (User) this.L$0;
        MutableStateFlow uiState = this.viewModel.uiState;
        // Loops until the swap wins, so a concurrent update to uiState forces a re-read instead of
        // being lost.
        while (true) {
            Object value = uiState.getValue();
            // The copy replaces only the avatar field: user.getAvatarImageUrl() when a user is
            // present, null otherwise; every other field keeps the value read in this pass.
            if (uiState.compareAndSet(value, ((HomeUiState) value).copy(user != null ? user.getAvatarImageUrl() : null, ((HomeUiState) value).getMyUserHandle(), ((HomeUiState) value).getStartedPlayingMusic(), ((HomeUiState) value).getLoading(), ((HomeUiState) value).getNowPlayingTitle(), ((HomeUiState) value).isPlaying(), ((HomeUiState) value).getAlbumImageUrl(), ((HomeUiState) value).getArtistName(), ((HomeUiState) value).getAlertNumber(), ((HomeUiState) value).getSelectedTabDestination(), ((HomeUiState) value).getTopBarDisplay(), ((HomeUiState) value).getShowingV4Dialog(), ((HomeUiState) value).getV4DialogType(), ((HomeUiState) value).getHasUnreadNotifications()))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
