/*
 * Gives foundation-layout arrangements and the box, row and column measure policies the names
 * compiled callers use, and passes each policy call to shims.Internals with its arguments
 * unchanged. It also reads the system bars' top inset in pixels by running a composable lambda
 * with the caller's composer. The number is wrapped in CurrentInsets, SystemBarsInsets and
 * TopInset, so the caller reads it as systemBars.insets().top.
 */
package app.compose.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import shims.Internals
import shims.cast

/** foundation.layout under the names PlaylistScreenLambda uses. */
object Arrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val bottom: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val center: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Internals.boxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Internals.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Internals.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The modal bottom sheet's content scope (a column). */
typealias ModalBottomSheetScope = ColumnScope

/** The current window insets (WindowInsetsHolder.current): what the sheet reads of them, the system bars' top in pixels. */
class CurrentInsets(@JvmField val systemBars: SystemBarsInsets)

class SystemBarsInsets(private val top: Int) {
    /**
     * Builds a new TopInset on every call, but the pixel value is fixed when this object is
     * constructed.
     */
    fun insets() = TopInset(top)
}

class TopInset(@JvmField val top: Int)

object WindowInsetsHolder {
    @JvmField val instances = WindowInsets.Companion
}

object LayoutSupport {
    /** WindowInsetsHolder.current(composer) in compiled form: the system bars' top inset, in pixels. */
    @JvmStatic fun currentWindowInsets(composer: Composer): CurrentInsets {
        // The lambda has to be composable because both WindowInsets.systemBars and
        // LocalDensity.current are read inside a composition.
        val top: @Composable () -> Int = { WindowInsets.systemBars.getTop(LocalDensity.current) }
        // The cast gives the lambda's compiled two-argument form, which is called with the given
        // composer and a changed mask of 0, so the inset is read in the caller's current
        // composition.
        return CurrentInsets(SystemBarsInsets(top.cast<(Composer, Int) -> Int>()(composer, 0)))
    }
}
