package Kb

/** kotlin.text's CharSequence.contains(other, ignoreCase) under the short name R8 gave its class. */
object t_2 {
    /**
     * An empty other is found in any text, so the result is true for it.
     */
    @JvmStatic fun D(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
