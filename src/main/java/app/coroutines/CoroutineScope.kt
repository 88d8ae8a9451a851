/*
 * Aliases kotlinx.coroutines' CoroutineScope so code can import it from this package.
 */
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
