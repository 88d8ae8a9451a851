package app.player.ui

/** A one-argument callback that runs [action] whatever it is given; [kind] tells the call sites apart. */
class SelectLambda(private val action: () -> Unit, private val kind: Int) : (Any?) -> Unit {
    /**
     * The argument is dropped, so every selection runs the same action.
     */
    override fun invoke(value: Any?) = action()
}
