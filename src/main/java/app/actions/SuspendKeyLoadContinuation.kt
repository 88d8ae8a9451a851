package app.actions

import androidx.compose.material3.SnackbarHostState as SongRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Suspend block that passes [key] to [source] and waits for it to finish. */
internal class SuspendKeyLoadContinuation(
    private val source: SongRepository,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(source: SongRepository, key: String, continuation: Continuation<Unit>?) : this(source, key)

    /**
     * The scope argument is ignored; the block just suspends until load of key returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        source.showSnackbar(key)
    }
}
