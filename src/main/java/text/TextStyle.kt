package text

/** TextStyle under the name callers use; DEFAULT.color() reads TextStyle.Default's colour as a packed long. */
typealias TextStyle = androidx.compose.ui.text.TextStyle

inline fun TextStyle.color(): Long = color.value.toLong()

val androidx.compose.ui.text.TextStyle.Companion.DEFAULT: TextStyle get() = TextStyle.Default
