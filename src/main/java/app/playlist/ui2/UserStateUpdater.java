/*
 * Receives a User and records its id in the view model's shared PlaylistUiState flow. create
 * copies the incoming value into the user field of a new instance. invoke casts it to User and
 * runs the body at once. invokeSuspend replaces the flow's value with a PlaylistUiState.copy of
 * the current state that carries the user's id.
 */
package app.playlist.ui2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.calvazo.android.common_networking.remote.session.User;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UserStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

  /**
   * Filled by create before invokeSuspend runs; it holds whatever was passed to invoke.
   */
  public Object user;
  public final PlaylistViewModel owner;

  public UserStateUpdater(PlaylistViewModel viewModel, Continuation completion) {
    super(2, completion);
    owner = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    UserStateUpdater updater = new UserStateUpdater(owner, completion);
    updater.user = value;
    return updater;
  }

  @Override
  public final Object invoke(Object user, Object completion) {
    UserStateUpdater updater = (UserStateUpdater) create((User) user, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    updater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    // A null user is allowed and stores a null id in the state, not an exception.
    User currentUser = (User) this.user;
    MutableStateFlow state = owner.uiState;
    Object value;
    // Retry until the new state replaces the one just read without a concurrent change.
    do {
      value = state.getValue();
    } while (!state.compareAndSet(value, PlaylistUiState.copy((PlaylistUiState) value, null, null, null,
        null, null, currentUser != null ? currentUser.getId() : null, null, null, null, null,
        null, null, 8127)));
    return Unit.INSTANCE;
  }
}
