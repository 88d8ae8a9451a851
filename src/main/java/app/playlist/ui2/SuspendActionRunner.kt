package app.playlist.ui2

import kotlinx.coroutines.CoroutineScope
import material.ResultFlow

class SuspendActionRunner(
    private val loader: ResultFlow
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the call only suspends until the loader produces its result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        loader.awaitResult()
    }
}
