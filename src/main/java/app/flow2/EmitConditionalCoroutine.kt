/*
 * Refreshes the JWT and emits JwtRefreshed when enabled; otherwise it emits RefreshSkipped without
 * refreshing.
 */
package app.flow2

suspend fun emitConditionalCoroutine(enabled: Boolean, viewModel: AppViewModel) {
    if (enabled) {
        viewModel.authManager.refreshJwt()
        viewModel.eventFlow.emit(JwtRefreshed)
    } else {
        viewModel.eventFlow.emit(RefreshSkipped)
    }
}
