/*
 * Coroutine body run for each user value it is created with. It copies that user, with its handle
 * and display name, into the profile view model's ui state flow. create stores the incoming value
 * in the user field of a fresh instance, and invoke runs it at once without suspending.
 */
package app.ui.screen;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.calvazo.android.common_networking.remote.session.User;

import kotlin.Unit;

public final class UserStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  /**
   * Set by create before invokeSuspend reads it. It may be null, which leaves both strings empty.
   */
  public Object user;
  public final ProfileViewModel viewModel;

  @Override
  public final Object invokeSuspend(final Object obj) {
    String handle;
    String displayName;
    Object value;
    ProfileUiState copy;
    final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    final User user = (User) this.user;
    final MutableStateFlow uiState = this.viewModel.uiState;
    // Compare-and-set loop: if another writer changes the state between the read and the write,
    // the copy is rebuilt from the newer value, so that concurrent update is not lost.
    do {
      value = uiState.getValue();
      copy = (ProfileUiState) value;

      String empty3 = "";
      // A null user or a null handle gives an empty string, so the state never holds null text.
      // For example, a user with a null handle and a set display name keeps the name and empties
      // the handle.
      if (user == null || (handle = user.getHandle()) == null) {
        handle = empty3;
      }
      if (user == null || (displayName = user.getDisplayName()) == null) {
        displayName = empty3;
      }
    } while (!uiState.compareAndSet(value, ProfileUiState.copy(copy, user, handle, displayName, 113)));
    return Unit.INSTANCE;
  }

  public UserStateUpdater(ProfileViewModel profileviewmodel, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.viewModel = profileviewmodel;
  }

  @Override
  public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
    final ProfileViewModel viewModel2 = this.viewModel;
    UserStateUpdater updateStateupdater =
        new UserStateUpdater(viewModel2, continuation);
    // The first argument, the emitted user, is kept for invokeSuspend to read.
    updateStateupdater.user = obj;
    return updateStateupdater;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    User user = (User) obj;
    // Each emission gets its own instance, so the user field is never shared between runs.
    final UserStateUpdater updateStateupdater = (UserStateUpdater) create(user, (kotlin.coroutines.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    updateStateupdater.invokeSuspend(unit);
    return unit;
  }
}
