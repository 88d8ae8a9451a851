package app.collections

/** Array.asList under the name PlaylistScreenLambda uses (a Kotlin standard library function R8 parked here). */
object ArraysHelper {
    /**
     * Returns a list view of the array, not a copy, so later writes to the array show through.
     */
    @JvmStatic fun <T> toList(array: Array<out T>): List<T> = array.asList()
}
