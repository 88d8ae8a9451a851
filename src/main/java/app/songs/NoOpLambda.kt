/*
 * A shared one-argument function that ignores its input and returns null.
 */
package app.songs

internal class NoOpLambda : Function1<Any?, Any?> {
    companion object {
        val NO_OP: NoOpLambda = NoOpLambda()
    }

    override fun invoke(value: Any?): Any? {
        return null
    }
}
