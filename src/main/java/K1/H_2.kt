package K1

import androidx.compose.ui.text.font.FontWeight

/** FontWeight's companion weights under their short names (GUESS: which weight each letter is). */
object H_2 {
    /**
     * W600 and SemiBold are the same weight, so g and k compare equal.
     */
    @JvmField val g = FontWeight.W600
    @JvmField val h = FontWeight.W700
    @JvmField val i = FontWeight.Normal
    @JvmField val k = FontWeight.SemiBold
}
