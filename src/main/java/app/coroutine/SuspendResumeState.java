/*
 * Holds the suspended progress of fetchSubscriptionStatus on the checker. When the awaited call
 * finishes, invokeSuspend stores the outcome in result and then calls that method again, passing
 * this object so it can pick up where it stopped.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public BillingSubscriptionChecker delegate;
    public final BillingSubscriptionChecker machine;

    public SuspendResumeState(BillingSubscriptionChecker machine, ContinuationImpl continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the state machine
        this.resumeState |= Integer.MIN_VALUE;
        return this.machine.fetchSubscriptionStatus(this);
    }
}
