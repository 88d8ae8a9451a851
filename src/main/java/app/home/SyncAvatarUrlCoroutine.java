/*
 * Copies a user's avatar URL into the HomeViewModel's uiState. Invoked with a User, or null, and a
 * continuation, it creates a fresh instance holding the user and runs invokeSuspend directly.
 * invokeSuspend never suspends; it rewrites the state through a compare-and-set loop so concurrent
 * writes to uiState are not overwritten.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.calvazo.android.common_networking.remote.session.User;

public final class SyncAvatarUrlCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the User set by create or invoke; read once in invokeSuspend.
     */
    public Object L$0;
    public final HomeViewModel viewModel;

    public SyncAvatarUrlCoroutine(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SyncAvatarUrlCoroutine syncAvatarUrlCoroutine = new SyncAvatarUrlCoroutine(this.viewModel, continuation);
        syncAvatarUrlCoroutine.L$0 = obj;
        return syncAvatarUrlCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        SyncAvatarUrlCoroutine syncAvatarUrlCoroutine3 = new SyncAvatarUrlCoroutine(this.viewModel, continuation);
        syncAvatarUrlCoroutine3.L$0 = user;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The result of invokeSuspend is ignored and Unit returned, which matches because the body
        // always finishes with Unit.
        syncAvatarUrlCoroutine3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        User user = (User) this.L$0;
        MutableStateFlow uiState = this.viewModel.uiState;
        // Retries until compareAndSet succeeds. If another writer changes uiState between the read
        // and the write, the copy is rebuilt from the newer value.
        while (true) {
            Object value = uiState.getValue();
            // Only the first field changes: it becomes the user's avatar URL, or null when the
            // user is null; the other thirteen fields are copied from the value just read.
            if (uiState.compareAndSet(value, ((HomeUiState) value).copy(user != null ? user.getAvatarImageUrl() : null, ((HomeUiState) value).getMyUserHandle(), ((HomeUiState) value).getStartedPlayingMusic(), ((HomeUiState) value).getLoading(), ((HomeUiState) value).getNowPlayingTitle(), ((HomeUiState) value).isPlaying(), ((HomeUiState) value).getAlbumImageUrl(), ((HomeUiState) value).getArtistName(), ((HomeUiState) value).getAlertNumber(), ((HomeUiState) value).getSelectedTabDestination(), ((HomeUiState) value).getTopBarDisplay(), ((HomeUiState) value).getShowingV4Dialog(), ((HomeUiState) value).getV4DialogType(), ((HomeUiState) value).getHasUnreadNotifications()))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
