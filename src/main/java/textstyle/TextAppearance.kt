/*
 * Builds a TextStyle from a colour, a size and a weight, with a mask choosing which of them to
 * leave at their defaults.
 */
package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import shims.color
import shims.textUnit

/** TextStyle(color, fontSize, fontWeight, ...) as its $default constructor is called: default bits 0 color, 1 fontSize, 2 fontWeight. */
fun TextAppearance(color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long, unused: Int,
                   lineHeight: Long, default: Int): TextStyle {
    // Tests bit i of the mask. For example, a mask of 6 keeps the colour but leaves the font size
    // and weight at their defaults.
    fun d(i: Int) = default and (1 shl i) != 0
    // Only these three properties are set. The font size is decoded from its packed long, and an
    // unknown type gives Unspecified.
    return TextStyle(
        color = if (d(0)) androidx.compose.ui.graphics.Color.Unspecified else color(color),
        fontSize = if (d(1)) androidx.compose.ui.unit.TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (d(2)) null else fontWeight,
    )
}
