/*
 * One shared function that ignores its argument and always returns null.
 */
package ui.compose

class NullResultLambda : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE: NullResultLambda = NullResultLambda()
    }
}
