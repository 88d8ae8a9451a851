package app.callbacks

/** A no-argument action that calls [callback]; kind only tells the creating call sites apart (11: the top bar's back). */
class RelayAction(private val callback: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
