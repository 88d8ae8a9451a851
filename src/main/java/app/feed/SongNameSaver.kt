/*
 * Shows newName as a snackbar message on the given host and suspends until the snackbar leaves the
 * screen; it can be called directly or launched as a block in a coroutine scope.
 */
package app.feed

import androidx.compose.material3.SnackbarHostState as SongRepository

class SongNameSaver(private val repository: SongRepository, private val newName: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this builds the same object as the primary
     * constructor.
     */
    constructor(repository: SongRepository, newName: String, continuation: kotlin.coroutines.Continuation<Unit>?) : this(repository, newName)

    /** As a block launched in a scope. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        repository.showSnackbar(newName)
    }
}
