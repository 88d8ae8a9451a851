package app.account

import kotlinx.coroutines.CoroutineScope

/** Logs out: wipes the local database and ends the session (see [DispatchedBlockCoroutine]). */
class CreateUiState(private val viewModel: AccountViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the completion are never read; all the work happens in
     * DispatchedBlockCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = DispatchedBlockCoroutine(viewModel)()
}
