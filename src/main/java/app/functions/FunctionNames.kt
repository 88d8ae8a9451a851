package app.functions

/** Function types under the names PlaylistScreenLambda uses. */
typealias ClickCallback = () -> Unit
/**
 * Untyped three-argument function; callers cast the arguments and the result themselves.
 */
typealias ComposableContent = (Any?, Any?, Any?) -> Any?
typealias Function1 = kotlin.Function1<*, *>
