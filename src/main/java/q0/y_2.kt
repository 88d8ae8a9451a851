/*
 * Exposes Column's measure policy to compiled callers as the static y_2.a.
 */
package q0

import androidx.compose.foundation.layout.Arrangement
import shims.Internals
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Column's measure policy in compiled form. */
object y_2 {
    /**
     * Arrangement, alignment, composer and changed flags go to Internals.columnMeasurePolicy
     * unchanged.
     */
    @JvmStatic fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Internals.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)
}
