package text

/** TextStyle under the name callers use; DEFAULT.color() reads TextStyle.Default's colour as a packed long. */
typealias TextStyle = androidx.compose.ui.text.TextStyle

/**
 * The colour's ULong bits are kept as they are in a Long, so the value may be negative.
 */
inline fun TextStyle.color(): Long = color.value.toLong()

val androidx.compose.ui.text.TextStyle.Companion.DEFAULT: TextStyle get() = TextStyle.Default

/**
 * TextStyle.copy in compiled form, called on the companion with the style first: (style, color, fontSize,
 * fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, mask). Callers change the colour alone
 * (mask bit 0 clear, the rest set).
 */
fun androidx.compose.ui.text.TextStyle.Companion.copy(style: TextStyle, color: androidx.compose.ui.graphics.Color, fontSize: Long,
    fontWeight: Any?, fontStyle: Any?, fontSynthesis: Long, letterSpacing: Long, fontFamily: Any?, mask: Int): TextStyle {
    // 16777215 has the low 24 bits set. Every bit except bit 0 must be set, which marks each other
    // argument as not given.
    require(mask or 1 == 16777215) { "TextStyle.copy: only the colour may be given (mask $mask)" }
    // Bit 0 clear means the colour was given; with it set, the style is returned unchanged.
    return if (mask and 1 == 0) style.copy(color = color) else style
}
