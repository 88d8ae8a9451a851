/*
 * Two-argument suspend lambda that only completes. Each invocation creates a fresh instance,
 * ignores the incoming value, rethrows a failed result and returns Unit.INSTANCE.
 */
package app.paywall;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class UnitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public UnitCoroutine(int arity, Continuation completion) {
       super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Arity is fixed at 2 whatever this instance was built with, and the passed value is not
      // stored.
      UnitCoroutine coroutine = new UnitCoroutine(2, completion);
      return  coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((UnitCoroutine) this.create(value, ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
