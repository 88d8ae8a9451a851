package app.home;

import Qb.o0_2;

import com.calvazo.android.common_networking.remote.session.User;

/**
 * Same update as the avatar coroutine above: the user's avatar URL, or null when the user is null,
 * goes into uiState.
 */
public final class SyncAvatarUrlCoroutine extends ub.i_2 implements Cb.n_2 {
    public Object L$0;
    public final HomeViewModel viewModel;

    public SyncAvatarUrlCoroutine(HomeViewModel homeViewModel, sb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final sb.c_2 create(Object obj, sb.c_2 continuation) {
        SyncAvatarUrlCoroutine syncAvatarUrlCoroutine = new SyncAvatarUrlCoroutine(this.viewModel, continuation);
        syncAvatarUrlCoroutine.L$0 = obj;
        return syncAvatarUrlCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        sb.c_2 continuation = (sb.c_2) obj2;
        // Each invoke uses a new instance, so the user captured in L$0 belongs to this call alone.
        SyncAvatarUrlCoroutine syncAvatarUrlCoroutine3 = new SyncAvatarUrlCoroutine(this.viewModel, continuation);
        syncAvatarUrlCoroutine3.L$0 = user;
        ob.E_2 unit = ob.E_2.a;
        syncAvatarUrlCoroutine3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tb.a_2 coroutineSingletons = tb.a_2.COROUTINE_SUSPENDED;
        Db.a_2.C(obj);
        User user = (User) this.L$0;
        o0_2 uiState = this.viewModel.uiState;
        // Repeats until compareAndSet succeeds, so racing updates to uiState are applied on top of
        // one another and not dropped.
        while (true) {
            Object value = uiState.getValue();
            // The mask 16382 means only the avatar URL argument is applied; the other fields are
            // carried over unchanged.
            if (uiState.i(value, HomeUiState.copy((HomeUiState) value, user != null ? user.getAvatarImageUrl() : null, false, null, false, null, null, null, false, null, false, 16382))) {
                return ob.E_2.a;
            }
        }
    }
}
