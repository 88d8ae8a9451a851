package app.ui.lambda;

import Cb.a_2;
import Cb.k;

import ob.E_2;
import ob.f_2;

/**
 * Kinds 0 and 1 run the callback only while enabled is false. Any other kind passes !enabled to a
 * one-argument function, so that kind needs a k.
 */
public final class NegatedBooleanAction implements a_2 {
    public final int kind;
    public final boolean enabled;
    public final f_2 action;

    public NegatedBooleanAction(boolean enabled, int kind, a_2 clickCallback) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = clickCallback;
    }

    /**
     * This constructor always sets kind 2 so that the k cast in invoke holds.
     */
    public NegatedBooleanAction(boolean enabled, k function1) {
        this.kind = 2;
        this.action = function1;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        f_2 action = this.action;
        switch (kind) {
            case 0:
                if (!this.enabled) {
                    ((a_2) action).invoke();
                }
                return E_2.a;
            case 1:
                if (!this.enabled) {
                    ((a_2) action).invoke();
                }
                return E_2.a;
            default:
                ((k) action).invoke(Boolean.valueOf(!this.enabled));
                return E_2.a;
        }
    }
}
