/*
 * Exposes Kotlin's listOf as a static method for Java callers.
 */
package collectionhelpers

object Lists {
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
}
