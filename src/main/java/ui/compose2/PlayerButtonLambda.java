/*
 * Replays a call to UiUtils.ShowActionPanel. It captures every argument of one call and, when
 * invoked with an m_2 composer, calls ShowActionPanel again with the same values. The int passed
 * on before flags is derived from modifierFlags through d_2.V, and the change flags given to
 * invoke are unboxed but ignored.
 */
package ui.compose2;

import app.ui.components.UiUtils;

import kb.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import L0.d_2;
import L0.m_2;

import X0.r_2;

public final class PlayerButtonLambda implements Function2 {
    public final r_2 layoutScope;
    public final String text;
    public final String tag;
    public final String tint;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDoubleClick;
    public final a_2 savedState;
    public final int modifierFlags;
    public final int flags;

    /**
     * Stores every value as given with no null checks. invoke forwards them in this same order,
     * with the composer inserted after savedState.
     */
    public PlayerButtonLambda(final r_2 layoutScope, final String text, final String tag, final String tint, final boolean enabled, final Function0 onClick, final Function0 onLongClick, final Function0 onDoubleClick, final a_2 savedState, final int modifierFlags, final int flags) {
        this.layoutScope = layoutScope;
        this.text = text;
        this.tag = tag;
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
        this.savedState = savedState;
        this.modifierFlags = modifierFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final m_2 composer = (m_2)o;
        ((Number)o2).intValue();
        // Sets bit 0 before calling d_2.V, so modifierFlags 6 becomes 7. flags, by contrast, is
        // forwarded unchanged as the last argument.
        final int v = d_2.V(this.modifierFlags | 0x1);
        final r_2 layoutScope = this.layoutScope;
        final String text = this.text;
        final String tag = this.tag;
        final String tint = this.tint;
        final boolean enabled = this.enabled;
        final Function0 onClick = this.onClick;
        final Function0 onLongClick = this.onLongClick;
        final Function0 onDoubleClick = this.onDoubleClick;
        final a_2 savedState = this.savedState;
        final int n = v;
        final int n2 = this.flags;
        UiUtils.ShowActionPanel(layoutScope, text, tag, tint, enabled, onClick, onLongClick, onDoubleClick, savedState, composer, n, n2);
        return Unit.INSTANCE;
    }
}
