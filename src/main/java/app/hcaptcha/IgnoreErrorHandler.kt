/*
 * Does nothing when a resumed token is dropped because its continuation was already cancelled.
 */
package app.hcaptcha

import kotlin.coroutines.CoroutineContext

internal val IgnoreErrorHandler: (Throwable, String?, CoroutineContext) -> Unit = { _, _, _ -> }
