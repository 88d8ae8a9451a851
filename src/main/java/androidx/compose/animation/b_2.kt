package androidx.compose.animation

import androidx.compose.ui.Modifier

/** animateContentSize() under the short name R8 gave its class. */
object b_2 {
    /**
     * Animates size changes of whatever follows in the chain, so it goes before the size modifiers
     * that should animate.
     */
    @JvmStatic fun a(m: Modifier): Modifier = m.animateContentSize()
}
