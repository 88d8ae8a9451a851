package H0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Typography's 15-style constructor in compiled form, called as `I3(...)`. R8 dropped the always-default
 * displayLarge/Medium/Small, titleMedium/Small; mask bits keep the original places (0..14).
 */
fun I3(headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle, titleLarge: TextStyle,
       bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle,
       labelMedium: TextStyle, labelSmall: TextStyle, mask: Int): Typography {
    // Defaults come from a freshly built Typography. Each style whose bit is clear replaces its
    // default.
    val d = Typography()
    // A set bit means "use the default". For example, mask 0b1000 (bit 3) keeps d.headlineLarge
    // and ignores the headlineLarge argument.
    fun pick(bit: Int, value: TextStyle, default: TextStyle) = if (mask and (1 shl bit) != 0) default else value
    // Bits 0-2, 7 and 8 are never read; the display styles, titleMedium and titleSmall always keep
    // their defaults.
    return Typography(d.displayLarge, d.displayMedium, d.displaySmall,
        pick(3, headlineLarge, d.headlineLarge), pick(4, headlineMedium, d.headlineMedium), pick(5, headlineSmall, d.headlineSmall),
        pick(6, titleLarge, d.titleLarge), d.titleMedium, d.titleSmall,
        pick(9, bodyLarge, d.bodyLarge), pick(10, bodyMedium, d.bodyMedium), pick(11, bodySmall, d.bodySmall),
        pick(12, labelLarge, d.labelLarge), pick(13, labelMedium, d.labelMedium), pick(14, labelSmall, d.labelSmall))
}

/** Typography under R8's short name, as compiled callers type it. */
typealias I3 = Typography
