package X0

import androidx.compose.ui.Alignment

/** Alignment's companion alignments under their short names (declaration order). */
object b_2 {
    /**
     * a and e are two-dimensional; j and k are Vertical and n is Horizontal, so they do not fit
     * each other's parameters.
     */
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
}
