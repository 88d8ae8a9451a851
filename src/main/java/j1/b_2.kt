package j1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

/** ColorPainter(color) with the colour as a packed long, called as `j1.b_2(v)`. */
fun b_2(color: Long): ColorPainter = ColorPainter(Color(color.toULong()))
