/*
 * A shared function that ignores its argument and always returns null.
 */
package app.playlist

internal val NullLambda: (Any?) -> Any? = { null }
