/*
 * Fades from a start painter to an end painter over durationMillis, timed from the first draw.
 * Each onDraw finds the elapsed fraction and draws both painters centered and scaled by
 * contentScale. While the fade runs it bumps a state counter so Compose draws again. Once the
 * fraction reaches one, it draws only the end painter and drops the start painter.
 */
package ui.image

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.time.TimeSource

class CrossfadePainter(
    private var start: Painter?,
    private val end: Painter?,
    private val contentScale: ContentScale,
    private val durationMillis: Int,
    private val reverse: Boolean
) : Painter() {

    /**
     * Set on the first draw of the fade, so the clock starts when the painter is first drawn, not
     * when it is constructed.
     */
    private var startMark: TimeSource.Monotonic.ValueTimeMark? = null
    private val counter = mutableIntStateOf(0)//for compose redrawing
    private val alphaState = mutableFloatStateOf(1F)
    private var colorFilterState by mutableStateOf<ColorFilter?>(null)
    private var done = false

    private fun drawPainter(drawScope: DrawScope, painter: Painter?, alpha: Float): Unit = with(drawScope) {
        if (painter == null || alpha <= 0F)
            return

        val size = size
        // Example: an intrinsic size of 100x50 with ContentScale.Fit in a 200x200 area gives scale
        // 2, so 200x100, inset by dx 0 and dy 50.
        val scaleApplied = painter.intrinsicSize.let {
            if (it.isUnspecified || it.isEmpty() || size.isUnspecified || size.isEmpty())
                size
            else
                it * contentScale.computeScaleFactor(it, size)
        }
        if (size.isUnspecified || size.isEmpty()) {
            painter.run { draw(scaleApplied, alpha, colorFilterState) }
        } else {
            val dx = (size.width - scaleApplied.width) / 2F
            val dy = (size.height - scaleApplied.height) / 2F
            // The inset is undone in finally, so the transform is restored even if drawing throws.
            drawContext.transform.inset(dx, dy, dx, dy)
            try {
                painter.run { draw(scaleApplied, alpha, colorFilterState) }
            } finally {
                drawContext.transform.inset(-dx, -dy, -dx, -dy)
            }
        }
    }

    override val intrinsicSize: Size
        get() {
            val startSize = start?.intrinsicSize ?: Size.Zero
            val endSize = end?.intrinsicSize ?: Size.Zero
            // If either side has no specified size the result is unspecified; a null painter
            // counts as Size.Zero, which is specified.
            return if (startSize.isSpecified && endSize.isSpecified)
                Size(maxOf(startSize.width, endSize.width), maxOf(startSize.height, endSize.height))
            else
                Size.Unspecified
        }

    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        if (done)
            return drawPainter(this, end, alphaState.floatValue)
        val drawnDuration = (startMark ?: TimeSource.Monotonic.markNow().also { startMark = it })
            .elapsedNow()
            .inWholeMilliseconds
        // Example: at 150 ms of a 300 ms fade the fraction is 0.5. With alpha 1 the end painter
        // draws at 0.5. The start painter draws at 0.5 when reverse is set, else at 1.
        val drawnFraction = (drawnDuration.toFloat() / durationMillis).coerceIn(0F, 1F)
        val showEndAlpha = alphaState.floatValue * drawnFraction
        val showStartAlpha = if (reverse)
            alphaState.floatValue - showEndAlpha
        else
            alphaState.floatValue
        done = drawnFraction >= 1F
        drawPainter(this, start, showStartAlpha)
        drawPainter(this, end, showEndAlpha)
        if (done)
            start = null
        else
            counter.intValue++
    }
}
