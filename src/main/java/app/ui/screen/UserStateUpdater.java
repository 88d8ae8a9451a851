package app.ui.screen;

import Qb.o0_2;

import com.calvazo.android.common_networking.remote.session.User;

import ob.E_2;

public final class UserStateUpdater extends ub.i_2 implements Cb.n_2 {

  /**
   * Set by create from the emitted value before invokeSuspend reads it.
   */
  public Object user;
  public final ProfileViewModel viewModel;

  @Override
  public final Object invokeSuspend(final Object obj) {
    String handle;
    String displayName;
    Object value;
    ProfileUiState copy;
    final tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
    Db.a_2.C(obj);
    // A null user is allowed; handle and display name then fall back to empty strings.
    final User user = (User) this.user;
    final o0_2 uiState = this.viewModel.uiState;
    // Compare-and-set loop: if another writer changes the state between read and write, the copy
    // is redone from the newer value.
    do {
      value = uiState.getValue();
      copy = (ProfileUiState) value;

      String empty3 = "";
      // A user whose handle is null gets an empty handle too, so the state never holds a null
      // string here.
      if (user == null || (handle = user.getHandle()) == null) {
        handle = empty3;
      }
      if (user == null || (displayName = user.getDisplayName()) == null) {
        displayName = empty3;
      }
    } while (!uiState.i(value, ProfileUiState.copy(copy, user, handle, displayName, 113)));
    return E_2.a;
  }

  public UserStateUpdater(ProfileViewModel profileviewmodel, sb.c_2 continuation) {
    super(2, continuation);
    this.viewModel = profileviewmodel;
  }

  @Override
  public final sb.c_2 create(final Object obj, final sb.c_2 continuation) {
    final ProfileViewModel viewModel2 = this.viewModel;
    UserStateUpdater updateStateupdater =
        new UserStateUpdater(viewModel2, continuation);
    // Keeps the emitted user so the body reads it from this instance, not from an argument.
    updateStateupdater.user = obj;
    return updateStateupdater;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    User user = (User) obj;
    // A new updater is made on every call, so concurrent emissions each hold their own user.
    final UserStateUpdater updateStateupdater = (UserStateUpdater) create(user, (sb.c_2) obj2);
    E_2 unit = E_2.a;
    updateStateupdater.invokeSuspend(unit);
    return unit;
  }
}
