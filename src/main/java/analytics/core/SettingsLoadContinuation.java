/*
 * Holds the suspended state of ComposeHelpersKt.syncAccountSettings, with the client in L$0 and
 * two strings in L$1 and L$2. On resume it stores the value, sets the top bit of labelBits, and
 * calls syncAccountSettings again.
 */
package analytics.core;

import E9.ComposeHelpersKt;

import sb.Continuation;

import ub.ContinuationImpl;

public final class SettingsLoadContinuation extends ContinuationImpl {
    public AnalyticsClient L$0;
    public String L$1;
    public String L$2;
    public int labelBits;
    public Object result;

    public SettingsLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return ComposeHelpersKt.syncAccountSettings(null, this);
    }
}
