package layoutpolicy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Arrangement, and the Box and Column measure policies, under the names callers use. */
object Arrangements {
    /**
     * Arrangement.Center is HorizontalOrVertical, so it fits both rows and columns.
     */
    @JvmField val center = Arrangement.Center
}

object BoxPolicies {
    /**
     * Delegates to q0.r_2.e directly rather than to shims.Internals.
     */
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = q0.r_2.e(alignment, propagateMinConstraints)
}

object ColumnPolicies {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        q0.y_2.a(arrangement, alignment, composer, changed)
}
