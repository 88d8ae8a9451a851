package Z1

import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** ConstrainedLayoutReference as compiled callers name it: c start, d top, e end, f bottom. */
typealias d_2 = ConstrainedLayoutReference

/**
 * Anchors of the referenced child, for linking other children to it.
 */
val d_2.c get() = start
val d_2.d get() = top
val d_2.e get() = end
val d_2.f get() = bottom
