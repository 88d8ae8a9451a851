package app.songs

/** Collections.singletonList under the name the library search's undo step uses. */
object AppIntents {
    /**
     * The list is immutable, with size 1; add or set throws UnsupportedOperationException.
     */
    @JvmStatic fun <T> singletonList2(value: T): List<T> = java.util.Collections.singletonList(value)
}
