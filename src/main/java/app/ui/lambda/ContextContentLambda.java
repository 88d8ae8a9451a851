/*
 * Stores the arguments of one of two composable calls and makes the call when invoked with a
 * composer. The fields are shared by both shapes. context holds a String label for kind 0 and an
 * Android Context for kind 1, and value holds a y_2 colour or a k callback. invoke therefore casts
 * them back according to kind. Kind 0 calls ComposeColorHelpers.ColorItem, and any other kind
 * calls FuturesKt.ContextMenu.
 */
package app.ui.lambda;

import Cb.a_2;
import Cb.k;
import Cb.n_2;

import L0.d_2;
import L0.m_2;

import android.content.Context;

import e1.y_2;

import app.ui.menu.FuturesKt;

import app.ui.common.ComposeColorHelpers;

import ob.E_2;

public final class ContextContentLambda implements n_2 {
    public final int kind;
    public final Object context;
    public final String name;
    public final a_2 action;
    public final Object value;
    public final int flags;

    public ContextContentLambda(String name, String label, int flags, y_2 color, a_2 clickCallback, int changed) {
        this.kind = 0;
        this.name = name;
        this.context = label;
        this.flags = flags;
        this.value = color;
        this.action = clickCallback;
    }

    public ContextContentLambda(Context context, String name, a_2 clickCallback, k function1, int flags) {
        this.kind = 1;
        this.context = context;
        this.name = name;
        this.action = clickCallback;
        this.flags = flags;
        this.value = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        m_2 composer = (m_2) composerArg;
        switch (kind) {
            case 0:
                int flags = this.flags;
                y_2 color = (y_2) this.value;
                a_2 clickCallback = this.action;
                // The change argument here is the constant d_2.V(1); the stored flags goes to
                // ColorItem as an ordinary argument instead.
                ComposeColorHelpers.ColorItem(this.name, (String) this.context, flags, color, clickCallback, composer, d_2.V(1));
                return E_2.a;
            default:
                // Unlike kind 0, this path passes the stored flags with bit 1 forced on into
                // d_2.V.
                FuturesKt.ContextMenu((Context) this.context, this.name, this.action, (k) this.value, composer, d_2.V(this.flags | 1));
                return E_2.a;
        }
    }
}
