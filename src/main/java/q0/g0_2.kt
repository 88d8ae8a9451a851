/*
 * Exposes Row's measure policy to compiled callers as the static g0_2.a.
 */
package q0

import androidx.compose.foundation.layout.Arrangement
import shims.Internals
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Row's measure policy in compiled form. */
object g0_2 {
    /**
     * Arrangement, alignment, composer and changed flags go to Internals.rowMeasurePolicy
     * unchanged.
     */
    @JvmStatic fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Internals.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)
}
