/*
 * Four-argument suspend lambda that combines a subscription info response, Offerings and
 * CustomerInfo into one combined state object. Each call returns that object directly without
 * suspending.
 */
package app.paywall;

import kotlin.jvm.functions.Function4;

import kotlin.ResultKt;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SubscriptionMerger extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

   public SubscriptionInfoResponse response;
   public Offerings offerings;
   public CustomerInfo customerInfo;

   public SubscriptionMerger(int arity, Continuation completion) {
       super(arity, completion);
   }

   @Override
   public final Object invoke(Object response, Object offerings, Object customerInfo, Object continuation) {
      // Each call builds a new instance holding the three cast values; an argument of the wrong
      // type fails here with ClassCastException.
      SubscriptionMerger merger = new SubscriptionMerger(4, (Continuation) continuation);
      merger.response = (SubscriptionInfoResponse) response;
      merger.offerings = (Offerings) offerings;
      merger.customerInfo = (CustomerInfo) customerInfo;
      return merger.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The order differs from invoke: the state is built from response, customerInfo, offerings,
      // while invoke receives response, offerings, customerInfo.
      return new CombinedSunoBillingRevCatState(this.response, this.customerInfo, this.offerings);
   }
}
