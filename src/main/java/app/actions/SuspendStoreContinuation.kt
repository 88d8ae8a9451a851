package app.actions

import app.ui.compose.ResultFlow
import kotlinx.coroutines.CoroutineScope

/** Suspend block that waits for [store] to complete. */
internal class SuspendStoreContinuation(
    private val store: ResultFlow,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; completion of store ends this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.complete()
    }
}
