/*
 * Shows a material3 Text for callers that pass colour and text sizes as packed longs plus a
 * default mask; the bColor overload turns a theme Color into its packed value and calls b.
 */
package H0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import shims.color
import shims.isDefault
import shims.textOverflow
import shims.textUnit

/** material3 Text (String) in compiled form; R8 dropped fontStyle (4) and fontFamily (6), mask bits keep their places. */
object x3_2 {
    @JvmStatic @JvmName("b")
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
          textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
          composer: Composer, changed: Int, changed1: Int, default: Int) {
        val d = default
        // Bit 2 gives Color.Unspecified, bit 11 an overflow of textOverflow(1), bit 12 softWrap
        // true, bit 13 no line limit (Int.MAX_VALUE) and bit 14 minLines 1. fontSize,
        // letterSpacing and lineHeight go through textUnit with no mask check, so the packed value
        // itself sets them. A null style becomes LocalTextStyle.current.
        val content: @Composable () -> Unit = {
            Text(text, modifier ?: Modifier, color = if (d.isDefault(2)) Color.Unspecified else color(color),
                fontSize = textUnit(fontSize), fontWeight = fontWeight, letterSpacing = textUnit(letterSpacing),
                textDecoration = textDecoration, textAlign = textAlign, lineHeight = textUnit(lineHeight),
                overflow = textOverflow(if (d.isDefault(11)) 1 else overflow), softWrap = d.isDefault(12) || softWrap,
                maxLines = if (d.isDefault(13)) Int.MAX_VALUE else maxLines, minLines = if (d.isDefault(14)) 1 else minLines,
                onTextLayout = onTextLayout, style = style ?: LocalTextStyle.current)
        }
        // Runs the lambda in the caller's composer with changed 0, as in the other wrappers here.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same, with a theme colour. */
    @JvmStatic @JvmName("bColor")
    fun b(text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
          textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
          maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
          composer: Composer, changed: Int, changed1: Int, default: Int) =
        b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
