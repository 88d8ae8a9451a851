/*
 * Suspending block that sets a Compose MutableState to Boolean.TRUE when run. create yields a
 * fresh instance tied to the same state for each launch. invoke builds one and runs its body at
 * once, and invokeSuspend writes the value without suspending. Repeated launches therefore leave
 * the state TRUE.
 */
package app.playlist.ui2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;



public final class TrueSetter extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MutableState target;

  public TrueSetter(MutableState target, Continuation completion) {
    super(2, completion);
    this.target = target;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new TrueSetter(target, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    TrueSetter setter = (TrueSetter) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    setter.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure passed in as the resume value is rethrown here, so the state is written only on
    // success.
    ResultKt.throwOnFailure(result);
    Boolean trueValue = Boolean.TRUE;
    this.target.setValue(trueValue);
    return Unit.INSTANCE;
  }
}
