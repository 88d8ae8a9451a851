/*
 * Holds the suspended state of MappingCollector.emit on one collector. On resume it saves the
 * value in result, sets the top bit of labelBits, and calls emit again with null and itself.
 */
package ui.compose3;

import F2.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int labelBits;

    public EmitContinuation(MappingCollector flowGroupedObserver, Continuation continuation) {
        super(continuation);
        this.collector = flowGroupedObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
