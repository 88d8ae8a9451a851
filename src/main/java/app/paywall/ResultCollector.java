package app.paywall;

import app.functions.Callback2;

import app.results.ResultChecks;

import app.lifecycle.Foreground;

import app.core.UnitValue;

import app.continuations.CoroutineContinuation;

import app.suspension.SuspendState;

import app.lambdas.SuspendBlock;

/**
 * Suspend block run per emitted event; reloads user and offerings only when the event is
 * Foreground.
 */
public final class ResultCollector extends SuspendBlock implements Callback2 {
   public final BillingViewModel viewModel;
   public Object event;

   public ResultCollector(BillingViewModel billingViewModel, CoroutineContinuation continuation) {
      this.viewModel = billingViewModel;
      // The view model is assigned before the super call, so it is already set when the base
      // constructor runs.
      super(2, continuation);
   }

   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
      ResultCollector collector = new ResultCollector(this.viewModel, continuation);
      // Each invocation gets a fresh instance holding its own event, so concurrent emissions do
      // not share state.
      collector.event = value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((ResultCollector) this.create(value, ((CoroutineContinuation)continuation))).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      ResultChecks.checkResult(result);

      if (this.event instanceof Foreground) {
         this.viewModel.loadUserAndOfferings();
      }

      return UnitValue.INSTANCE;
   }
}
