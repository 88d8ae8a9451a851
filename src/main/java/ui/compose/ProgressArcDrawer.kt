/*
 * Draws a circular progress indicator with two text lines in its middle. The draw call paints a
 * faint full ring, then an accent arc for the progress, then the centre text and a subtitle under
 * it. Both texts are positioned from the layouts passed in, but drawn by re-measuring the strings
 * with textMeasurer.
 */
package ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.theme2.AccentColor

class ProgressArcDrawer(
    val progress: Float,
    val centerLayout: TextLayoutResult,
    val textMeasurer: TextMeasurer,
    val centerText: String,
    val centerTextStyle: TextStyle,
    val subtitleLayout: TextLayoutResult,
    val subtitleText: String,
    val subtitleTextStyle: TextStyle
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val arcColor = AccentColor
        val strokeWidth = 2.dp
        // The ring's radius is half the shorter side, so it fits the canvas. The arc instead spans
        // the full rectangle, so it is an ellipse on a non-square canvas.
        val radius = drawScope.size.minDimension
        val bgRadius = radius / 2f
        drawScope.drawCircle(
            color = arcColor.copy(alpha = 0.2f),
            radius = bgRadius,
            style = Stroke(width = with(drawScope) { strokeWidth.toPx() })
        )

        // Angles run clockwise from three o'clock, so 270 is the top, and a negative sweep runs
        // counterclockwise. For example, a progress of 0.25 gives -90, ending at nine o'clock.
        val sweep = -(360f * progress)
        drawScope.drawArc(
            color = arcColor,
            startAngle = 270f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(drawScope.size.width, drawScope.size.height),
            style = Stroke(width = with(drawScope) { strokeWidth.toPx() })
        )

        val centerX = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f
        // The size comes from centerLayout, so the centring holds only if that layout matches the
        // string and style drawn. Halving is integer division, so a width of 41 shifts by 20.
        val centerSize = centerLayout.size

        drawScope.drawText(
            textMeasurer = textMeasurer,
            text = centerText,
            topLeft = Offset(centerX - centerSize.width / 2, centerY - centerSize.height / 2),
            style = centerTextStyle
        )

        // The subtitle is placed just below the centered text.
        val subtitleX = centerX - subtitleLayout.size.width / 2
        // The subtitle top is the centre text's bottom edge. One stroke width is added when
        // drawing to leave a small gap.
        val subtitleY = centerY + centerSize.height / 2

        drawScope.drawText(
            textMeasurer = textMeasurer,
            text = subtitleText,
            topLeft = Offset(subtitleX, with(drawScope) { strokeWidth.toPx() } + subtitleY),
            style = subtitleTextStyle
        )
    }
}
