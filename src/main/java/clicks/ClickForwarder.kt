package clicks

/** Hands a click on to [target]; [kind] tells the call sites apart. */
class ClickForwarder(private val target: () -> Unit, private val kind: Int) : () -> Unit {
    /**
     * Each call runs target exactly once, with no other work around it.
     */
    override fun invoke() = target()
}
