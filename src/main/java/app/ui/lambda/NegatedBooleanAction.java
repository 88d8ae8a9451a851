/*
 * A no-argument action built around a captured boolean. For kinds 0 and 1, set through the first
 * constructor, invoke runs the wrapped Function0 only when enabled is false. The second
 * constructor sets kind 2, where invoke passes !enabled to the wrapped Function1. Each path
 * returns Unit.INSTANCE.
 */
package app.ui.lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Function;

public final class NegatedBooleanAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Function action;

    public NegatedBooleanAction(boolean enabled, int kind, Function0 clickCallback) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = clickCallback;
    }

    public NegatedBooleanAction(boolean enabled, Function1 function1) {
        this.kind = 2;
        this.action = function1;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function action = this.action;
        switch (kind) {
            case 0:
                if (!this.enabled) {
                    ((Function0) action).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.enabled) {
                    ((Function0) action).invoke();
                }
                return Unit.INSTANCE;
            // Reached for any kind other than 0 or 1, so action must be a Function1 here, as the
            // second constructor ensures. Example: enabled true sends Boolean.FALSE.
            default:
                ((Function1) action).invoke(Boolean.valueOf(!this.enabled));
                return Unit.INSTANCE;
        }
    }
}
