package app.onboarding.screens

/**
 * Adds a newly loaded page to a list: an item whose key is already there replaces the old one in
 * place, the others are appended in their order.
 */
fun <T> mergeById(current: List<T>, page: List<T>, key: (T) -> Any?): List<T> {
    val byKey = page.associateBy(key)
    val known = current.map(key).toSet()
    // Replacements take a key's last page item. New duplicates are all appended.
    return current.map { byKey[key(it)] ?: it } + page.filter { key(it) !in known }
}
