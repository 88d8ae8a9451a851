/*
 * Holds the suspended state of an applyBaseEventData$core call on one BaseEvent. On resume,
 * invokeSuspend stores the value in result, sets the top bit of labelBits, and calls
 * applyBaseEventData$core again with null and itself.
 */
package analytics.core;

import com.segment.analytics.kotlin.core.BaseEvent;

import sb.Continuation;

import ub.ContinuationImpl;

public final class ApplyBaseEventContinuation extends ContinuationImpl {
    public BaseEvent currentEvent;
    public final BaseEvent event;
    public int labelBits;
    public Object result;

    public ApplyBaseEventContinuation(BaseEvent baseEvent, Continuation continuation) {
        super(continuation);
        this.event = baseEvent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return this.event.applyBaseEventData$core(null, this);
    }
}
