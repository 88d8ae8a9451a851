/*
 * Coroutine body that reads a sheet's visibility once and stores it, boxed as a Boolean, in a
 * MutableState, then returns Unit without suspending. invoke creates a fresh copy bound to the
 * same sheet and state and runs it at once.
 */
package app.ui.screen;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class NullableFlagLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final MutableState state;
  public final SheetState repository;

  @Override
  public final Object invokeSuspend(Object obj) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed Result passed in is rethrown here; invoke always passes Unit, so this never fires
    // on that path.
    kotlin.ResultKt.throwOnFailure(obj);
    final Boolean bl = this.repository.isVisible();
    // The value is written as a boxed Boolean object, so a reader comparing by identity sees a new
    // or cached box on each run.
    this.state.setValue(bl);
    return Unit.INSTANCE;
  }

  public NullableFlagLoader(SheetState connectivitychecker, MutableState mutablestate, kotlin.coroutines.Continuation continuation) {
    // Arity 2 matches the scope and continuation given to invoke.
    super(2, continuation);
    this.repository = connectivitychecker;
    this.state = mutablestate;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // Copies only the sheet and state; the scope object is dropped.
    return new NullableFlagLoader(repository, state, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each invoke gets its own instance, so repeated launches never share one body.
    NullableFlagLoader loader = (NullableFlagLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    loader.invokeSuspend(unit);
    return unit;
  }
}
