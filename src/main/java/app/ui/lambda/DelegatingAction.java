package app.ui.lambda;

import Cb.a_2;

import ob.E_2;

/**
 * Every kind, including any value outside 0 to 28, ends the same way: the wrapped callback runs
 * once and Unit is returned. Kind only tells instances apart, so adding a case changes nothing
 * unless its body differs.
 */
public final class DelegatingAction implements a_2 {
    public final int kind;
    public final a_2 action;

    /**
     * Argument order is callback first, then kind.
     */
    public DelegatingAction(a_2 clickCallback, int kind) {
        this.kind = kind;
        this.action = clickCallback;
    }

    /**
     * Whatever the callback returns is thrown away, and any exception it throws reaches the caller
     * unchanged.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return E_2.a;
            case 1:
                this.action.invoke();
                return E_2.a;
            case 2:
                this.action.invoke();
                return E_2.a;
            case 3:
                this.action.invoke();
                return E_2.a;
            case 4:
                this.action.invoke();
                return E_2.a;
            case 5:
                this.action.invoke();
                return E_2.a;
            case 6:
                this.action.invoke();
                return E_2.a;
            case 7:
                this.action.invoke();
                return E_2.a;
            case 8:
                this.action.invoke();
                return E_2.a;
            case 9:
                this.action.invoke();
                return E_2.a;
            case 10:
                this.action.invoke();
                return E_2.a;
            case 11:
                this.action.invoke();
                return E_2.a;
            case 12:
                this.action.invoke();
                return E_2.a;
            case 13:
                this.action.invoke();
                return E_2.a;
            case 14:
                this.action.invoke();
                return E_2.a;
            case 15:
                this.action.invoke();
                return E_2.a;
            case 16:
                this.action.invoke();
                return E_2.a;
            case 17:
                this.action.invoke();
                return E_2.a;
            case 18:
                this.action.invoke();
                return E_2.a;
            case 19:
                this.action.invoke();
                return E_2.a;
            case 20:
                this.action.invoke();
                return E_2.a;
            case 21:
                this.action.invoke();
                return E_2.a;
            case 22:
                this.action.invoke();
                return E_2.a;
            case 23:
                this.action.invoke();
                return E_2.a;
            case 24:
                this.action.invoke();
                return E_2.a;
            case 25:
                this.action.invoke();
                return E_2.a;
            case 26:
                this.action.invoke();
                return E_2.a;
            case 27:
                this.action.invoke();
                return E_2.a;
            case 28:
                this.action.invoke();
                return E_2.a;
            default:
                this.action.invoke();
                return E_2.a;
        }
    }
}
