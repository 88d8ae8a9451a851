/*
 * Mirrors a sheet's visibility into a MutableState, writing Boolean.TRUE when SheetState.isVisible
 * is true and Boolean.FALSE otherwise. create clones the captured sheet and state into a new
 * instance for each run. invoke creates that instance and calls invokeSuspend directly, which
 * reads the flag once and stores it without ever suspending.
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




public final class FlagSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MutableState target;
  public final SheetState source;

  public FlagSyncJob(SheetState source, MutableState target, Continuation completion) {
    super(2, completion);
    this.source = source;
    this.target = target;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new FlagSyncJob(source, target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    FlagSyncJob job = (FlagSyncJob) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    job.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Any failure passed in as the result is thrown here, so the target keeps its old value.
    ResultKt.throwOnFailure(result);
    boolean connected = source.isVisible();
    this.target.setValue(connected ? Boolean.TRUE : Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
