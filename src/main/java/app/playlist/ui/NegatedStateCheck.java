/*
 * Click callback that returns the negation of the StateHolder's current value, boxed as a Boolean.
 * Every case of the switch does the same thing, so kind has no effect on the result.
 */
package app.playlist.ui;

import app.functions.ClickCallback;
import app.state.StateHolder;

public final class NegatedStateCheck implements ClickCallback {
    public final int kind;
    public final StateHolder state;

    public NegatedStateCheck(StateHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return !state.getValue();
            case 1: return !state.getValue();
            case 2: return !state.getValue();
            case 3: return !state.getValue();
            case 4: return !state.getValue();
            default: return !state.getValue();
        }
    }
}
