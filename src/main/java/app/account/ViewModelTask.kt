package app.account

import kotlinx.coroutines.CoroutineScope

/** Loads the account again: plan and credits, then the session's user and models. */
class ViewModelTask(private val viewModel: AccountViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the completion are never read; all the work happens in deleteAccountFlow.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteAccountFlow(viewModel)
}
