package app.home;

import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse;

/**
 * Three-argument combiner that pairs a boolean flag with the subscription info into one pair
 * value, with no transformation.
 */
public final class SubscriptionStateCombiner extends ub.i_2 implements Cb.o_2 {
    public boolean Z$0;
    public SubscriptionInfoResponse L$0;

    public SubscriptionStateCombiner(int arity, sb.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing throws if a null Boolean is passed, so upstream must always emit a non-null
        // flag.
        boolean booleanValue = (Boolean) obj;
        SubscriptionInfoResponse subscriptionInfoResponse = (SubscriptionInfoResponse) obj2;
        sb.c_2 continuation = (sb.c_2) obj3;
        SubscriptionStateCombiner subscriptionStateCombiner2 = new SubscriptionStateCombiner(3, continuation);
        subscriptionStateCombiner2.Z$0 = booleanValue;
        subscriptionStateCombiner2.L$0 = subscriptionInfoResponse;
        return subscriptionStateCombiner2.invokeSuspend(ob.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tb.a_2 coroutineSingletons = tb.a_2.COROUTINE_SUSPENDED;
        Db.a_2.C(result);
        // The pair keeps the flag first and the subscription response second; it may be null.
        return new ob.k(Boolean.valueOf(this.Z$0), this.L$0);
    }
}
