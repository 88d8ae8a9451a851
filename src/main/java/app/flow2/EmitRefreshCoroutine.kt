/*
 * Syncs the user identity, then emits IdentityRefreshed once that call returns.
 */
package app.flow2

suspend fun emitRefreshCoroutine(viewModel: AppViewModel) {
    viewModel.syncUserIdentity()
    viewModel.eventFlow.emit(IdentityRefreshed)
}
