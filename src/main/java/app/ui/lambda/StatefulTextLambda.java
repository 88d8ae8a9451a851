/*
 * Captures the arguments of a DoubleBits.show call and replays them when invoked with a composer,
 * returning E_2.a. The change argument is the constant d_2.V(7), and the stored flags goes through
 * as the final argument. iconRes and selected are boxed types forwarded as given, so a null in
 * either reaches DoubleBits.show unchanged.
 */
package app.ui.lambda;

import Cb.a_2;
import Cb.n_2;

import L0.d_2;
import L0.m_2;

import X0.r_2;

import app.ui.status.DoubleBits;

import ob.E_2;

public final class StatefulTextLambda implements n_2 {
    public final int flags;
    public final r_2 composer;
    public final String tag;
    public final a_2 content;
    public final long delayMillis;
    public final long timeoutMillis;
    public final Integer iconRes;
    public final Boolean selected;

    public StatefulTextLambda(r_2 modifierChain, String tag, a_2 clickCallback, long delayMillis, long timeoutMillis, Integer iconRes, Boolean selected, int changed, int flags) {
        this.composer = modifierChain;
        this.tag = tag;
        this.content = clickCallback;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.iconRes = iconRes;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        // The composer passed to invoke is the one handed to show; the field named composer is the
        // stored r_2 value from the constructor.
        DoubleBits.show(this.composer, this.tag, this.content, this.delayMillis, this.timeoutMillis, this.iconRes, this.selected, composer, d_2.V(7), this.flags);
        return E_2.a;
    }
}
