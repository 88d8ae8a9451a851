package dialog

/** A click wrapper that calls the action it holds; [id] tells the call sites apart and changes nothing. */
class InvokeAction(private val action: () -> Unit, @Suppress("UNUSED_PARAMETER") id: Int) : () -> Unit {
    /**
     * This calls action every time, with no guard against repeated clicks.
     */
    override fun invoke() = action()
}
