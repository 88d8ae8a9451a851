/*
 * A function object that ignores its argument and always returns null.
 */
package app.comments2

public object NoOpSelector : (Any?) -> Any? {
    public override fun invoke(value: Any?): Any? {
        return null
    }
}
