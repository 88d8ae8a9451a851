package app.home;

import Qb.o0_2;

import com.calvazo.android.common_networking.remote.session.User;

/**
 * Coroutine body that copies the user's avatar URL into the home UI state each time a User value
 * arrives; a null user clears the URL.
 */
public final class UpdateAvatarUrlCoroutine extends ub.i_2 implements Cb.n_2 {
    public Object L$0;
    public final HomeViewModel viewModel;

    public UpdateAvatarUrlCoroutine(HomeViewModel homeViewModel, sb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final sb.c_2 create(Object obj, sb.c_2 continuation) {
        UpdateAvatarUrlCoroutine updateAvatarUrlCoroutine = new UpdateAvatarUrlCoroutine(this.viewModel, continuation);
        updateAvatarUrlCoroutine.L$0 = obj;
        return updateAvatarUrlCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The invoke path builds a fresh instance for every call, so concurrent emissions never
        // share the L$0 slot.
        User user = (User) obj;
        sb.c_2 continuation = (sb.c_2) obj2;
        UpdateAvatarUrlCoroutine updateAvatarUrlCoroutine3 = new UpdateAvatarUrlCoroutine(this.viewModel, continuation);
        updateAvatarUrlCoroutine3.L$0 = user;
        ob.E_2 unit = ob.E_2.a;
        updateAvatarUrlCoroutine3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tb.a_2 coroutineSingletons = tb.a_2.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        User user = (User) this.L$0;
        o0_2 uiState = this.viewModel.uiState;
        // Compare-and-set retry loop: if another writer changed uiState between read and write,
        // the copy is rebuilt from the newer value so no update is lost.
        while (true) {
            Object value = uiState.getValue();
            // The mask 16382 keeps only the first copy argument (the avatar URL) and leaves every
            // other field as it was in the current value.
            if (uiState.i(value, HomeUiState.copy((HomeUiState) value, user != null ? user.getAvatarImageUrl() : null, false, null, false, null, null, null, false, null, false, 16382))) {
                return ob.E_2.a;
            }
        }
    }
}
