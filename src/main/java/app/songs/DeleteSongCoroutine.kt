/*
 * Offers an undo for the song held as deletedSong. It shows a snackbar and, when the user taps its
 * action, sends a trashGen request for that song and runs the resulting flow with an error handler
 * against the view model's scope.
 */
package app.songs

import H8.FlatMapLatestFlow
import Qb.e0_2
import Qb.v_2
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.playlist.ui.LogExceptionSuspendLambda
import com.calvazo.android.common_networking.remote.entities.TrashSpec
import kotlin.NoWhenBranchMatchedException

private suspend fun deleteSongCoroutine(
    uiState: UiState?,
    repository: SnackbarHostState,
    songId: String,
    userId: String,
    viewModel: OfflineViewModel,
) {
    // With no deleted song in the state, no snackbar is shown at all.
    val song = uiState?.deletedSong ?: return
    // showSnackbar suspends until the snackbar leaves. songId is passed as the message and userId
    // as the action label. Ordinal 0 is Dismissed, which does nothing, and 1 is ActionPerformed.
    when (repository.showSnackbar(songId, userId).ordinal) {
        0 -> Unit
        // Snackbar action performed: send the song back out of the trash
        1 -> {
            // The spec carries a one-element list holding only the deleted song's id.
            val trashFlow = viewModel.api.trashGen(TrashSpec(AppIntents.singletonList2(song.id), false))
            val action = trashSongAction(viewModel, song)
            val mappedFlow = FlatMapLatestFlow(3, trashFlow, action)
            val errorHandler = LogExceptionSuspendLambda(3, null, 6)
            e0_2.q(v_2(mappedFlow, errorHandler), viewModel.viewModelScope)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/** The same step under the name the library search's effect calls. */
suspend fun DeleteSongCoroutine(uiState: UiState?, repository: SnackbarHostState, message: String, actionLabel: String, viewModel: OfflineViewModel) =
    deleteSongCoroutine(uiState, repository, message, actionLabel, viewModel)
