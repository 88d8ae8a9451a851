/*
 * Suspend lambda that takes one event per invocation. When the event is a Foreground instance it
 * asks the view model to reload the user and offerings, and it ignores any other event. It runs to
 * the end without suspending and returns Unit.INSTANCE.
 */
package app.paywall;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.lifecycle.Foreground;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BillingViewModel viewModel;
   public Object event;

   public ResultCollector(BillingViewModel billingViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = billingViewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // A fresh instance is made for each value, so the event field is never shared between
      // invocations.
      ResultCollector collector = new ResultCollector(this.viewModel, continuation);
      collector.event = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ResultCollector) this.create(value, ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure passed in as the resume result is rethrown before the event is examined.
      ResultKt.throwOnFailure(result);

      if (this.event instanceof Foreground) {
         this.viewModel.loadUserAndOfferings();
      }

      return Unit.INSTANCE;
   }
}
