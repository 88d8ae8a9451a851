package util

/** Joins two texts with a separator (R8 outlined this string building). */
object TextUtil {
    /**
     * No trimming and no null handling: join("a", ", ", "b") gives "a, b".
     */
    @JvmStatic
    fun join(first: String, separator: String, second: String): String = first + separator + second
}
