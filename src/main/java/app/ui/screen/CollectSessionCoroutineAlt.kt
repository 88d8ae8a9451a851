/*
 * Runs the same session fetch; ProfileFieldSaver calls it for each emission of a handle update.
 */
package app.ui.screen

import coroutine.state.SessionConfigRepository

suspend fun collectSessionCoroutineAlt(viewModel: ProfileViewModel) {
    val repository: SessionConfigRepository = viewModel.userSessionManager
    repository.fetchSessionConfiguration()
}
