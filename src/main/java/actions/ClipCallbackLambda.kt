package actions

import app.model.LocalClipData

/** A tap on a page's artist line ([kind] 7): hands the clip's artist handle to [onAction]. */
class ClipCallbackLambda(private val kind: Int, private val clip: LocalClipData, private val onAction: Function1<*, *>) : () -> Unit {
    /**
     * The cast never fails by itself. A function that expects another argument type throws
     * ClassCastException only when invoked. kind is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onAction as (Any?) -> Any?).invoke(clip.handle)
    }
}
