/*
 * Wraps a Function0 and forwards each invoke to it, returning Unit.INSTANCE. The kind given at
 * construction selects a switch branch, but every branch does the same thing. That covers cases 0
 * through 28 and the default for any other value, negative ones included: each calls
 * action.invoke() once and drops its result. The observable behaviour therefore never depends on
 * kind.
 */
package app.ui.lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;
    /**
     * Called exactly once per invoke; a null here is not caught at construction and would throw
     * NullPointerException on the first invoke.
     */
    public final Function0 action;

    /**
     * kind is stored as given with no range check, so any int is accepted and values outside 0 to
     * 28 fall to the default branch.
     */
    public DelegatingAction(Function0 clickCallback, int kind) {
        this.kind = kind;
        this.action = clickCallback;
    }

    @Override
    public final Object invoke() {
        // Example: kind 7 takes case 7, while kind 42 or -1 take the default; each path makes one
        // call to action and returns the same Unit value.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Whatever the wrapped function returns is discarded, so callers always receive
                // Unit.INSTANCE rather than the delegate's result.
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
