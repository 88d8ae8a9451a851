package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import shims.Internals

/** foundation.layout arrangements and measure policies under the names callers use. */
object Arrangements {
    /**
     * These are the same instances as Arrangement's own, so equality checks against them hold.
     */
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val END: Arrangement.Horizontal = Arrangement.End
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

/**
 * The composer and changed mask are passed through in the same order.
 */
object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Internals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/**
 * The composer and changed mask are passed through in the same order.
 */
object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Internals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/**
 * These are aliases, so both names reach the same objects and calls.
 */
typealias RowMeasurePolicies = RowPolicies
typealias ColumnMeasurePolicies = ColumnPolicies

/**
 * Unlike the row and column forms, this takes no composer.
 */
object BoxMeasurePolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Internals.boxMeasurePolicy(alignment, propagateMinConstraints)
}
/** columnMeasurePolicy (internal to foundation) in compiled form, for Kotlin callers that import it by name. */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    Internals.columnMeasurePolicy(arrangement, alignment, composer, changed)

/** Arrangement.Top and Alignment.Start under the letters compiled callers use (a Column's defaults). */
val Arrangement.g: Arrangement.Vertical get() = Arrangement.Top
/**
 * Start is direction-aware: in right-to-left layouts it aligns to the right edge.
 */
val Alignment.Companion.k: Alignment.Horizontal get() = Alignment.Start
