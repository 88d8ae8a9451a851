/*
 * Runs the conditional JWT refresh on Dispatchers.IO, suspending the caller until it finishes.
 */
package app.flow2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchConditionalCoroutine(enabled: Boolean, viewModel: AppViewModel) {
    withContext(Dispatchers.IO) {
        emitConditionalCoroutine(enabled, viewModel)
    }
}
