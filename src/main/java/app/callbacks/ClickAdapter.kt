package app.callbacks

/**
 * Hands a row's value to a one-argument callback (kind 1: the comment row's profile taps).
 */
class ClickAdapter(private val onClick: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (onClick as (Any?) -> Any?).invoke(value)
    }
}
