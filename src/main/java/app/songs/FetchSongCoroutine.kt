package app.songs

import androidx.compose.material3.SnackbarHostState

/**
 * Suspends until the snackbar showing songId is dismissed or acted on.
 */
private suspend fun fetchSongCoroutine(repository: SnackbarHostState, songId: String) {
    repository.showSnackbar(songId)
}

/** Shows [message] in the snackbar of [repository] (a suspend block for a scope), and waits for it. */
class FetchSongCoroutine(private val repository: SnackbarHostState, private val message: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(repository: SnackbarHostState, message: String, continuation: kotlin.coroutines.Continuation<Unit>?) : this(repository, message)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchSongCoroutine(repository, message)
}
