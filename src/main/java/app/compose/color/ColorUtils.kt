package app.compose.color

/** Color.equals of packed colours, as PlaylistScreenLambda calls it. */
object ColorUtils {
    /**
     * Compares every bit, colour space included, as Color.equals does.
     */
    @JvmStatic fun sameColor(a: Long, b: Long) = a == b
}
