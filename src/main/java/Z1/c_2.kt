package Z1

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** ConstrainScope as compiled callers name it: c parent, d start, e top, f end, g bottom; b(dim) sets the width. */
typealias c_2 = ConstrainScope

val c_2.c get() = parent
val c_2.d get() = start
val c_2.e get() = top
val c_2.f get() = end
val c_2.g get() = bottom
/**
 * Only width is set; height keeps the value the scope already holds.
 */
fun c_2.b(width: Dimension) { this.width = width }
