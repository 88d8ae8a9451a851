/*
 * Shared function object that ignores its argument and always returns null.
 */
package app.credits

object NoOpFunction : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? = null
}
