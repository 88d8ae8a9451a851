/*
 * A no-argument callback that reads the current value of a MutableState and hands a string from it
 * to a one-argument callback. Variant 0, and any variant other than 0 or 1, reads the text inside
 * a TextWrapper value. Variant 1 treats the state value as a nullable String.
 */
package app.share;

import base.Unit;

import functions.ClickCallback;
import functions.Function1;

import input.TextWrapper;

import runtime.MutableState;

public final class LazyValueAction implements ClickCallback {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Function1 $callback;
    public final MutableState $state$delegate;

    /**
     * Any int is accepted, and values other than 1 take the TextWrapper path.
     */
    public LazyValueAction(int variant, Function1 function1, MutableState mutableState) {
        this.variant = variant;
        this.$callback = function1;
        this.$state$delegate = mutableState;
    }

    /**
     * Fixes variant 1, so the state must hold a String or null.
     */
    public LazyValueAction(MutableState mutableState, Function1 function1) {
        this.variant = 1;
        this.$state$delegate = mutableState;
        this.$callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.$callback;
                String text = ((TextWrapper) this.$state$delegate.getValue()).value.text;
                function1.invoke(text);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.$state$delegate.getValue();
                // A null state value skips the callback, and the action still returns Unit.
                if (str != null) {
                    this.$callback.invoke(str);
                }
                return Unit.INSTANCE;
            default:
                Function1 function12 = this.$callback;
                String text2 = ((TextWrapper) this.$state$delegate.getValue()).value.text;
                function12.invoke(text2);
                return Unit.INSTANCE;
        }
    }
}
