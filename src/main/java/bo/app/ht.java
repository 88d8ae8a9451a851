/*
 * Holds the suspended state of a fu.a call on source c. On resume it saves the value in b, sets
 * the top bit of d, and calls fu.a again with itself.
 */
package bo.app;

import sb.Continuation;

import ub.ContinuationImpl;

public final class ht extends ContinuationImpl {
    public fu a;
    public Object b;
    public int d;
    public final fu c;

    public ht(fu source, Continuation continuation) {
        super(continuation);
        c = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        d |= 0x80000000;
        return fu.a(c, this);
    }
}
