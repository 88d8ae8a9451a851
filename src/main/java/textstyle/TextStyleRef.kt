/*
 * Gives callers the name TextStyleRef.copyWith for copying a text style.
 */
package textstyle

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** TextStyle.copy in compiled form (as F1.L_2.a). */
object TextStyleRef {
    /**
     * All nine arguments, the mask included, go to F1.L_2.a unchanged and in the same order, and
     * its result is returned.
     */
    @JvmStatic fun copyWith(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
                            letterSpacing: Long, lineHeight: Long, unused: Any?, mask: Int) =
        F1.L_2.a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, unused, mask)
}
