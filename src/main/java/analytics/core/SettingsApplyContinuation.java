/*
 * Holds the suspended state of ComposeHelpersKt.fetchSettings, with the client in L$0 and the
 * Settings in L$1. On resume it records the value, sets the top bit of labelBits, and calls
 * fetchSettings again with itself.
 */
package analytics.core;

import E9.ComposeHelpersKt;

import com.segment.analytics.kotlin.core.Settings;

import sb.Continuation;

import ub.ContinuationImpl;

public final class SettingsApplyContinuation extends ContinuationImpl {
    public AnalyticsClient L$0;
    public Settings L$1;
    public int labelBits;
    public Object result;

    public SettingsApplyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return ComposeHelpersKt.fetchSettings(null, null, this);
    }
}
