/*
 * Records each throwable it receives with getCrashlytics().recordException and emits nothing to
 * the collector it is given.
 */
package app.playlist.ui2

import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.FlowCollector

class CoroutineExceptionLogger(
    private val viewModel: PlaylistViewModel
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Nothing>,
        error: Throwable
    ) {
        getCrashlytics().recordException(error)
    }
}
