/*
 * Adapts a Function0 so that calling it runs action once and returns Unit.INSTANCE, discarding
 * whatever action itself returns. The kind value picks a branch of a switch, but cases 0 through
 * 11 and the default all do the same thing, so kind has no effect on the outcome.
 */
package ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    /**
     * Read only by the switch in invoke. Any int is accepted, and values outside 0 to 11 fall to
     * the default branch.
     */
    public final int kind;
    public final Function0 action;

    /**
     * Takes the action first and the kind second, the reverse of the field order.
     */
    public InvokeDelegate(final Function0 action, final int n) {
        this.kind = n;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        Object invoke = null;
        switch (kind) {
            case 7: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 6: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 5: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 4: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 3: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 2: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 1: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            // Although default sits among the cases, it only catches values that are not listed,
            // such as 12 or -1.
            default: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 11: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 10: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 9: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 8: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
            case 0: {
                this.action.invoke();
                invoke = Unit.INSTANCE;
                return invoke;
            }
        }
    }
}
