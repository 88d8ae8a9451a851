/*
 * Pairs a Boolean with a SubscriptionInfoResponse. As a three-argument suspend lambda it takes the
 * two values and a continuation and returns them as a kotlin.Pair without suspending.
 */
package app.home;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

public final class SubscriptionStateCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Both fields are set by invoke on a fresh instance just before invokeSuspend reads them.
     */
    public boolean Z$0;
    public SubscriptionInfoResponse L$0;

    public SubscriptionStateCombiner(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing to boolean means a null first argument throws NullPointerException.
        boolean booleanValue = (Boolean) obj;
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        SubscriptionStateCombiner subscriptionStateCombiner2 = new SubscriptionStateCombiner(3, continuation);
        subscriptionStateCombiner2.Z$0 = booleanValue;
        subscriptionStateCombiner2.L$0 = subscriptionInfoResponse;
        // A new instance per call means the fields never carry values between invocations.
        // Example: (true, response) yields Pair(true, response), and a null response passes
        // through as the second element.
        return subscriptionStateCombiner2.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return new kotlin.Pair(Boolean.valueOf(this.Z$0), this.L$0);
    }
}
