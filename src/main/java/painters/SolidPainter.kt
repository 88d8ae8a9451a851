package painters

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

/** A painter filling its bounds with one colour (ColorPainter). */
fun SolidPainter(color: Color): ColorPainter = ColorPainter(color)
