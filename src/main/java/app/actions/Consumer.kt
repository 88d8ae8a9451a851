package app.actions

/**
 * A lazy list's per-index lambda (key, content type or span) made from a per-item one: the value
 * for index i is [itemLambda] of the i-th item. R8 merged these; kind tells the lists apart.
 */
class Consumer(private val kind: Int, private val itemLambda: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemLambda(items[index])
}
