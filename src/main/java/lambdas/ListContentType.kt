package lambdas

/** A lazy list's contentType lambda for `items(list, contentType = ...)`: [contentType] of the item at the index. */
class ListContentType(private val kind: Int, private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    /**
     * The index must be within items; otherwise the call throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
