package app.paywall;

import app.lambdas.SuspendBlock;

import app.functions.Callback2;

import app.results.ResultChecks;

import app.core.UnitValue;

import app.continuations.CoroutineContinuation;

import app.suspension.SuspendState;

/**
 * Suspend block that ignores its input and completes at once with Unit.
 */
public final class UnitCoroutine extends SuspendBlock implements Callback2 {

   public UnitCoroutine(int arity, CoroutineContinuation completion) {
       super(arity, completion);
   }

   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
      // Arity 2 matches the two-argument invoke: one value plus the continuation.
      UnitCoroutine coroutine = new UnitCoroutine(2, completion);
      return  coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((UnitCoroutine) this.create(value, ((CoroutineContinuation)completion))).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before returning Unit.
      ResultChecks.checkResult(result);
      return UnitValue.INSTANCE;
   }
}
