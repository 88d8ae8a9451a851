package app.paywall;

import app.functions.Callback4;

import app.results.ResultChecks;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import app.core.UnitValue;

import app.continuations.CoroutineContinuation;

import app.suspension.SuspendState;

import app.lambdas.SuspendBlock;

/**
 * Combines three upstream values into one CombinedBillingRevCatState; a fresh instance per call
 * holds the arguments.
 */
public final class SubscriptionMerger extends SuspendBlock implements Callback4 {

   public SubscriptionInfoResponse response;
   public Offerings offerings;
   public CustomerInfo customerInfo;

   public SubscriptionMerger(int arity, CoroutineContinuation completion) {
       super(arity, completion);
   }

   @Override
   public final Object invoke(Object response, Object offerings, Object customerInfo, Object continuation) {
      // Arity 4 covers the three values plus the continuation.
      SubscriptionMerger merger = new SubscriptionMerger(4, (CoroutineContinuation) continuation);
      merger.response = (SubscriptionInfoResponse) response;
      merger.offerings = (Offerings) offerings;
      merger.customerInfo = (CustomerInfo) customerInfo;
      return merger.invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
      ResultChecks.checkResult(result);
      // Argument order differs from the fields' declared order: customer info comes before
      // offerings.
      return new CombinedBillingRevCatState(this.response, this.customerInfo, this.offerings);
   }
}
