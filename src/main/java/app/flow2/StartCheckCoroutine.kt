/*
 * Runs the sign-in sequence on Dispatchers.IO, suspending the caller until it completes.
 */
package app.flow2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startCheckCoroutine(viewModel: AppViewModel, key: String) {
    withContext(Dispatchers.IO) {
        checkAndEmitCoroutine(viewModel, key)
    }
}
