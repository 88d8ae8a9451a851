/*
 * Puts material3 Text, Icon and HorizontalDivider entry points under several object and method
 * names. Each method only forwards its arguments to H0.x3_2.b, H0.E0.b or H0.Q0_2.e, so the masks
 * and packed values keep their meaning.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/** material3 Text and Icon in compiled form under the names callers use (same as H0.x3_2.b and H0.E0.b). */
object TextComposables {
    /**
     * Forwards all nineteen arguments in order, changed, changed1 and default included. color,
     * fontSize, letterSpacing and lineHeight stay packed Longs, and a caller must keep the mask
     * bits matching these positions.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
             textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        H0.x3_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/**
 * icon and Icon here have the same target and arguments, so callers using either spelling get
 * identical results.
 */
object IconComposables {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        H0.E0.b(painter, contentDescription, modifier, tint, composer, changed, default)

    @JvmStatic
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        H0.E0.b(painter, contentDescription, modifier, tint, composer, changed, default)
}

/** material3 HorizontalDivider in compiled form under the name callers use (same as H0.Q0_2.e). */
object Dividers {
    /**
     * Color is passed as its packed 64-bit value read as a signed Long. The bits stay the same, so
     * colours with the high bit set come out negative without changing.
     */
    @JvmStatic
    fun horizontalDivider(modifier: Modifier?, thickness: Float, color: androidx.compose.ui.graphics.Color, composer: Composer, changed: Int, default: Int) =
        H0.Q0_2.e(modifier, thickness, color.value.toLong(), composer, changed, default)
}

/** material3 Text and Icon in compiled form under the other names callers use. */
object TextLabel {
    /**
     * Same target and argument order as TextComposables.text; the two objects are interchangeable.
     */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
             textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
             maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
             composer: Composer, changed: Int, changed1: Int, default: Int) =
        H0.x3_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

/**
 * Another name for the same forward as IconComposables.icon.
 */
object IconView {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        H0.E0.b(painter, contentDescription, modifier, tint, composer, changed, default)
}
