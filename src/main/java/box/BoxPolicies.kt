package box

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import shims.Internals

/** foundation's Box measure policy under the name callers use. */
object BoxPolicies {
    /**
     * Same policy as Box with this alignment. propagateMinConstraints passes the incoming minimum
     * size on to the children.
     */
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Internals.boxMeasurePolicy(alignment, propagateMinConstraints)
}
