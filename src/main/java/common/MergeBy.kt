package common

/**
 * Merges a page into a list: an item whose key is already present replaces it in place, the
 * others are appended in their order.
 */
fun <T, K> List<T>.mergeBy(other: List<T>, key: (T) -> K): List<T> {
    // If other holds duplicate keys, the last one is used for replacement.
    val incoming = other.associateBy(key)
    val replaced = map { incoming[key(it)] ?: it }
    val present = map(key).toSet()
    // For example, [a1, b1] merged with [b2, c2] gives [a1, b2, c2].
    return replaced + other.filter { key(it) !in present }
}
