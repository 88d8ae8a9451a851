package app.playlist.ui

import app.ui.compose.ConnectivityChecker
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one connectivity check; the scope argument is not used.
 */
class LoadCoroutine(val repository: ConnectivityChecker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.check()
    }
}
