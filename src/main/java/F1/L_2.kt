/*
 * Builds and copies TextStyle values from packed colour and text-unit longs plus a mask of
 * defaulted parameters. Callers write L_2(...) with either invoke. The TextUnit form builds the
 * style. The Long form converts its three sizes with textUnit and hands over to the TextUnit form
 * with the mask unchanged. The copy method a keeps each field of the source style whose mask bit
 * is set and replaces the rest; with only bit 0 set, it keeps style.color and takes every other
 * listed value from the arguments.
 */
package F1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import shims.color
import shims.isDefault
import shims.textAlign
import shims.textUnit

/**
 * TextStyle's constructor and copy in compiled form. Mask bits keep the original places:
 * 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight.
 */
object L_2 {
    /**
     * Only bits 0 and 15 are checked here: colour falls back to Color.Unspecified and textAlign to
     * TextAlign.Unspecified, while fontSize, fontWeight, fontFamily, letterSpacing and lineHeight
     * pass through as given.
     */
    operator fun invoke(color: Long, fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?,
                        letterSpacing: TextUnit, textAlign: Int, lineHeight: TextUnit, mask: Int): TextStyle =
        TextStyle(if (mask.isDefault(0)) Color.Unspecified else color(color), fontSize, fontWeight,
            fontFamily = fontFamily, letterSpacing = letterSpacing,
            textAlign = if (mask.isDefault(15)) TextAlign.Unspecified else textAlign(textAlign), lineHeight = lineHeight)

    operator fun invoke(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
                        letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int): TextStyle =
        invoke(color, textUnit(fontSize), fontWeight, fontFamily, textUnit(letterSpacing), textAlign, textUnit(lineHeight), mask)

    /** style.copy(...) with the listed fields; `unused` is an always-default reference field. */
    @JvmStatic
    fun a(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
          letterSpacing: Long, lineHeight: Long, unused: Any?, mask: Int): TextStyle =
        style.copy(if (mask.isDefault(0)) style.color else color(color),
            if (mask.isDefault(1)) style.fontSize else textUnit(fontSize),
            if (mask.isDefault(2)) style.fontWeight else fontWeight,
            fontFamily = if (mask.isDefault(5)) style.fontFamily else fontFamily,
            letterSpacing = if (mask.isDefault(7)) style.letterSpacing else textUnit(letterSpacing),
            lineHeight = if (mask.isDefault(17)) style.lineHeight else textUnit(lineHeight))
}
