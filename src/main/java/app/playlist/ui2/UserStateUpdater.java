package app.playlist.ui2;

import Qb.o0_2;

import com.calvazo.android.common_networking.remote.session.User;

import Cb.n_2;
import ob.E_2;
import sb.c_2;
import tb.a_2;
import ub.i_2;

/**
 * Coroutine body that writes the signed-in user's id into the playlist screen state each time a
 * user value arrives.
 */
public final class UserStateUpdater extends i_2 implements n_2 {

  public Object user;
  public final PlaylistViewModel owner;

  public UserStateUpdater(PlaylistViewModel viewModel, c_2 completion) {
    super(2, completion);
    owner = viewModel;
  }

  @Override
  public final c_2 create(Object value, c_2 completion) {
    UserStateUpdater updater = new UserStateUpdater(owner, completion);
    updater.user = value;
    return updater;
  }

  @Override
  public final Object invoke(Object user, Object completion) {
    // Runs the body straight away with a unit result and returns unit.
    UserStateUpdater updater = (UserStateUpdater) create((User) user, (c_2) completion);
    E_2 unit = E_2.a;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    a_2 suspended = a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(result);
    // A null user clears the id in the state rather than leaving the previous one.
    User currentUser = (User) this.user;
    o0_2 state = owner.uiState;
    Object value;
    // Retry until the new state replaces the one just read without a concurrent change.
    do {
      value = state.getValue();
    } while (!state.i(value, PlaylistUiState.copy((PlaylistUiState) value, null, null, null,
        null, null, currentUser != null ? currentUser.getId() : null, null, null, null, null,
        null, null, 8127)));
    return E_2.a;
  }
}
