package toggles

/** Hands a switch's new value on to [target]; [kind] tells the call sites apart. */
class ToggleForwarder(private val kind: Int, private val target: (Any?) -> Unit) : (Any?) -> Unit {
    /**
     * kind is not read; every instance forwards alike.
     */
    override fun invoke(value: Any?) = target(value)
}
