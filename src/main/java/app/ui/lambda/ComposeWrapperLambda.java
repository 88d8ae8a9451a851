/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * composer. The constructor used fixes kind. The first constructor (taking an a_2 callback) sets
 * kind 0, which routes invoke to Preconditions.render. The second (taking a k callback) sets kind
 * 1, which routes invoke to ComposeHelpersKt.VersionToggle. Both paths pass the stored flags with
 * bit 1 forced on through d_2.V, plus the stored changed value, and return E_2.a.
 */
package app.ui.lambda;

import Cb.a_2;
import Cb.k;
import Cb.n_2;

import L0.d_2;
import L0.m_2;

import X0.r_2;

import app.ui.common.ComposeHelpersKt;
import app.ui.widgets.Preconditions;

import ob.E_2;
import ob.f_2;

public final class ComposeWrapperLambda implements n_2 {
    public final int kind;
    public final r_2 composer;
    /**
     * Typed as f_2 so either constructor's callback fits; invoke casts it back to a_2 or k
     * according to kind.
     */
    public final f_2 action;
    public final boolean enabled;
    public final int flags;
    public final int changed;

    public ComposeWrapperLambda(r_2 modifierChain, a_2 clickCallback, boolean enabled, int flags, int changed) {
        this.kind = 0;
        this.composer = modifierChain;
        this.action = clickCallback;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    public ComposeWrapperLambda(r_2 modifierChain, boolean enabled, k function1, int flags, int changed) {
        this.kind = 1;
        this.composer = modifierChain;
        this.enabled = enabled;
        this.action = function1;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 composer = (m_2) composerArg;
        f_2 action = this.action;
        switch (kind) {
            case 0:
                int flags = this.flags;
                int changed = this.changed;
                // kind 0 comes only from the first constructor, so action holds an a_2 here.
                // Example: stored flags 4 reaches d_2.V as 5.
                Preconditions.render(this.composer, (a_2) action, this.enabled, composer, d_2.V(flags | 1), changed);
                return E_2.a;
            default:
                int toggleFlags = this.flags;
                int toggleChanged = this.changed;
                ComposeHelpersKt.VersionToggle(this.composer, this.enabled, (k) action, composer, d_2.V(toggleFlags | 1), toggleChanged);
                return E_2.a;
        }
    }
}
