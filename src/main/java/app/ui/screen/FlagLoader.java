/*
 * Coroutine body that copies a sheet's current visibility into a MutableState once and finishes
 * without suspending. invoke builds a fresh instance through create and runs invokeSuspend
 * straight away with Unit, so each launch reads the sheet anew.
 */
package app.ui.screen;

import kotlin.ResultKt;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class FlagLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final MutableState state;

  public final SheetState repository;

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value is a failed Result; with the Unit passed by invoke it does
    // nothing.
    kotlin.ResultKt.throwOnFailure(obj);
    boolean z = this.repository.isVisible();
    // The boolean is boxed on write, so readers of the state get a Boolean.
    this.state.setValue(z);
    return Unit.INSTANCE;
  }

  public FlagLoader(SheetState connectivitychecker, MutableState mutablestate, kotlin.coroutines.Continuation continuation) {
    // Arity 2 matches the scope and continuation that invoke receives.
    super(2, continuation);
    this.repository = connectivitychecker;
    this.state = mutablestate;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    // Only the sheet and state carry over; the scope argument is not kept.
    return new FlagLoader(repository, state, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    FlagLoader loader = (FlagLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    loader.invokeSuspend(unit);
    return unit;
  }
}
