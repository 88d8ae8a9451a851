package app.task

/** kotlin.comparisons' compareValues under the name compiled callers use (nulls first). */
object Comparisons {
    /**
     * null sorts before any value: compareValues(null, 1) is -1, and two nulls give 0.
     */
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
