package defaults

/** The action a caller gets when it passes none: does nothing. */
class EmptyAction(private val kind: Int) : () -> Unit {
    /**
     * kind is never read, so every instance behaves the same.
     */
    override fun invoke() = Unit
}
