package app.callbacks

/** No-argument click callbacks R8 merged into one class; kind 8 (the placeholder rows' click) does nothing. */
class ClickCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
