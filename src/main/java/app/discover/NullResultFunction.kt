/*
 * A single shared function object that ignores its argument and always returns null.
 */
package app.discover

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
