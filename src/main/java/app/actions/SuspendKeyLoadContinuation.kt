package app.actions

import app.ui.compose.SongRepository
import kotlinx.coroutines.CoroutineScope

/** Suspend block that passes [key] to [source] and waits for it to finish. */
internal class SuspendKeyLoadContinuation(
    private val source: SongRepository,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the block just suspends until load of key returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.load(key)
    }
}
