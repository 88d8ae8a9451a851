/*
 * Feeds the constraints seen during layout into image sizing. As a layout modifier it records each
 * incoming constraint and measures its child unchanged. As a size resolver it suspends until
 * non-zero constraints have been recorded.
 */
package app.layout.flow

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal class SignalBuffer : SizeResolver, LayoutModifier {
    /**
     * Replay keeps the latest constraints for later size calls, and DROP_OLDEST lets tryEmit
     * succeed without suspending.
     */
    val buffer = MutableSharedFlow<Constraints>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override suspend fun size(): Size {
        // Waits for the first measured constraints that are not zero
        val p = buffer.first { !it.isZero }
        // An unbounded side becomes Undefined, so maxWidth 1080 with an infinite maxHeight gives
        // Size(Pixels(1080), Undefined).
        val w = if (p.maxWidth != Int.MAX_VALUE) Dimension.Pixels(p.maxWidth) else Dimension.Undefined
        val h = if (p.maxHeight != Int.MAX_VALUE) Dimension.Pixels(p.maxHeight) else Dimension.Undefined
        return Size(w, h)
    }

    override fun MeasureScope.measure(node: Measurable, constraints: Constraints): MeasureResult {
        buffer.tryEmit(constraints)
        val vp = node.measure(constraints)
        return layout(vp.width, vp.height) { vp.place(0, 0) }
    }
}
