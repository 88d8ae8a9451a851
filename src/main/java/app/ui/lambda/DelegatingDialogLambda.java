/*
 * Captures a modifier, tag, enabled flag and dismiss callback. When invoked with a composer, it
 * passes them straight to ResultKt.showDialog, with d_2.V(1) as the change argument, and returns
 * E_2.a. The second invoke argument is not read.
 */
package app.ui.lambda;

import Cb.a_2;
import Cb.n_2;

import app.ui.dialog.ResultKt;

import L0.d_2;
import L0.m_2;

import X0.o_2;

import ob.E_2;

public final class DelegatingDialogLambda implements n_2 {
    public final o_2 owner;
    public final String tag;
    public final boolean enabled;
    public final a_2 onDismiss;

    public DelegatingDialogLambda(o_2 modifier, String tag, boolean enabled, a_2 clickCallback, int changed) {
        this.owner = modifier;
        this.tag = tag;
        this.enabled = enabled;
        this.onDismiss = clickCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        ResultKt.showDialog(this.owner, this.tag, this.enabled, this.onDismiss, composer, d_2.V(1));
        return E_2.a;
    }
}
