package q0

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import shims.Internals

/** Box functions under their short names. */
object r_2 {
    /** Box(modifier) without content, in compiled form. */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) {
        val c: @Composable () -> Unit = { Box(modifier) }
        // Called with changed 0, not the caller's flags, so nothing is taken as unchanged and Box
        // checks its modifier.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The Box measure policy for an alignment. */
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = Internals.boxMeasurePolicy(alignment, propagateMinConstraints)
}
