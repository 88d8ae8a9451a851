/*
 * Asks the view model's session repository to fetch the session configuration and discards
 * whatever that call returns.
 */
package app.ui.screen

import coroutine.state.SessionConfigRepository

suspend fun collectSessionCoroutine(viewModel: ProfileViewModel) {
    val repository: SessionConfigRepository = viewModel.userSessionManager
    repository.fetchSessionConfiguration()
}
