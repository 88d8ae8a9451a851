package app.feed

import app.ui.compose.SongRepository
import kotlinx.coroutines.flow.update

suspend fun ClearPendingTitle(
    draft: UiState?,
    repository: SongRepository,
    viewModel: MySongsViewModel
) {
    val message = draft?.snackBarMessage ?: return
    if (message.isEmpty()) return

    // A non-empty pending message is sent once, then cleared so a later call skips it.
    repository.updateTitle(message)
    viewModel.uiState.update {
        it.copy(snackBarMessage = "")
    }
}
