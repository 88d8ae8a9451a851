package prompt

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.songs.DeleteSongCoroutine
import app.songs.OfflineViewModel
import app.songs.UiState

/** The library search's sheet follows its flag: shown while it holds, hidden once it drops (its body is not in the first commit). */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun MviStore(sheetState: SheetState, flag: MutableState<Boolean>) {
    // show and hide suspend until the animation ends and throw if the effect is cancelled first.
    if (flag.value) sheetState.show() else sheetState.hide()
}

/** The library search's answer to a deletion: the undo offer (app.songs' DeleteSongCoroutine), under the name its screen calls. */
suspend fun MviReducer(uiState: UiState?, repository: SnackbarHostState, message: String, actionLabel: String, viewModel: OfflineViewModel?) {
    // With no view model, no undo is offered.
    if (viewModel != null) DeleteSongCoroutine(uiState, repository, message, actionLabel, viewModel)
}
