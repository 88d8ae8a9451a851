/*
 * Coroutine step that receives a User and writes that user's avatar image URL into the view
 * model's uiState, leaving every other UiState field as it was. create makes a fresh copy bound to
 * the same view model and stores the user, and invoke builds that copy and runs invokeSuspend at
 * once. The write is a compare-and-set retry loop, so a concurrent change to uiState between read
 * and write causes a re-read, not a lost update.
 */
package app.feed;

import com.calvazo.android.common_networking.remote.session.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AvatarUrlUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;
    public final MySongsViewModel repository;

    public AvatarUrlUpdater(MySongsViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object user, Continuation completion) {
        AvatarUrlUpdater suspendLambda = new AvatarUrlUpdater(this.repository, completion);
        suspendLambda.user = user;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AvatarUrlUpdater)this.create((User) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons event = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the step itself never suspends.
        ResultKt.throwOnFailure(result);
        User user = (User) this.user;
        MySongsViewModel repository = this.repository;

        MutableStateFlow uiState = repository.uiState;
        while (true) {
            Object value = uiState.getValue();
            UiState state = (UiState) value;
            // A null user and a user with a null avatar URL both end up as an empty string, so
            // this write never stores null.
            String tmp = (user != null) ? user.getAvatarImageUrl() : null;
            tmp = (tmp != null) ? tmp : "";
            UiState newState = state.copy(state.isLoading(), state.getNumberOfGeneratingSongs(), state.getNumberOfReadySongs(), state.isSongBannerShowing(), state.getMySongsList(),
                    state.getDeletedSong(), state.getSnackBarMessage(), state.getSongIdToOperate(), tmp, state.isSongGenerating(), state.getViewingContent());
            // compareAndSet fails when another writer replaced the value after getValue; the loop
            // then rebuilds the copy from the newer state.
            if (uiState.compareAndSet(value, newState)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
