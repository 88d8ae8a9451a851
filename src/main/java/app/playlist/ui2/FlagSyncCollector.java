/*
 * Copies a bottom sheet's current visibility into a Compose MutableState as a boxed Boolean.
 * create makes a fresh instance bound to the same sheet and state for each launch. invoke builds
 * one and runs its body straight away. invokeSuspend reads SheetState.isVisible once and writes
 * TRUE or FALSE. The body has no suspension point, so it finishes in a single step.
 */
package app.playlist.ui2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import androidx.compose.material3.SheetState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;




public final class FlagSyncCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MutableState target;
  public final SheetState source;

  public FlagSyncCollector(SheetState source, MutableState target, Continuation completion) {
    super(2, completion);
    this.source = source;
    this.target = target;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new FlagSyncCollector(source, target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FlagSyncCollector collector = (FlagSyncCollector) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure delivered as the resume value is rethrown here, before the sheet is read or the
    // state written.
    ResultKt.throwOnFailure(result);
    boolean connected = source.isVisible();
    this.target.setValue(connected ? Boolean.TRUE : Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
