/*
 * Suspending block that samples SheetState.isVisible and stores the answer in a MutableState as a
 * boxed Boolean. Each launch goes through create, which rebinds the same sheet and state to a new
 * completion. invoke then runs the body immediately, and invokeSuspend does one read and one
 * write, returning Unit without suspending.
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




public final class FlagSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MutableState target;
  public final SheetState source;

  public FlagSyncTask(SheetState source, MutableState target, Continuation completion) {
    super(2, completion);
    this.source = source;
    this.target = target;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new FlagSyncTask(source, target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FlagSyncTask task = (FlagSyncTask) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    task.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown before anything is read, so the state is left untouched on
    // failure.
    ResultKt.throwOnFailure(result);
    boolean connected = source.isVisible();
    this.target.setValue(connected ? Boolean.TRUE : Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
