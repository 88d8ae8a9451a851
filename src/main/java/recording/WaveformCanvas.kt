/*
 * Draws each amplitude as a vertical bar centred on the canvas's middle line. Bars are spaced
 * barWidth plus barGap apart, shifted left by offsetX and wrapped on the canvas width. The draw
 * block reads offsetX.value, so a change to it redraws the canvas.
 */
package recording

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

@Composable
fun WaveformCanvas(
    modifier: Modifier = Modifier,
    amplitudes: List<Float>,
    color: Color,
    barWidth: Float,
    barGap: Float,
    offsetX: MutableState<Float>
) {
    Canvas(modifier = modifier) {
        val width = size.width
        val height = size.height
        val step = barWidth + barGap
        // Only the bars that fit are drawn: a width of 100 with a step of 10 gives 10 bars, and
        // any further amplitudes are dropped.
        val maxBars = (width / step).toInt()
        val barsToDraw = amplitudes.take(maxBars)

        barsToDraw.forEachIndexed { index, amp ->
            val x = ((index * step - offsetX.value) % width)
            // An amplitude of 1 spans the full height. With height 200, an amplitude of 0.5 draws
            // a bar from 50 to 150.
            val y0 = (height / 2) - (amp * height / 2)
            val y1 = (height / 2) + (amp * height / 2)
            drawLine(
                color = color,
                start = Offset(x, y0),
                end = Offset(x, y1),
                strokeWidth = barWidth
            )
        }
    }
}
