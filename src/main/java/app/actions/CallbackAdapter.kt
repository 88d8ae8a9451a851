package app.actions

/**
 * Passes the received value on to [callback]; [kind] only tells the
 * creating call sites apart. A null value is rejected.
 */
class CallbackAdapter<T : Any>(
    val kind: Int,
    val callback: (T) -> Unit,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The cast to Any throws on null before the unchecked cast, so the callback never receives
        // null.
        callback.invoke(p as Any as T)
        return Unit
    }
}
