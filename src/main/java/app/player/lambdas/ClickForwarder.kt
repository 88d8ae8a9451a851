package app.player.lambdas

/** A click callback that runs [action]; [kind] tells the call sites apart. */
class ClickForwarder(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    /**
     * kind is never read; every instance only runs action.
     */
    override fun invoke() = action()
}
