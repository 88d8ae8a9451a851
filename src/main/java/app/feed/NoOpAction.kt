/*
 * A shared callback that ignores its argument and always returns null.
 */
package app.feed

object NoOpAction : (Any?) -> Any? {
    override fun invoke(param: Any?): Nothing? {
        return null
    }
}
