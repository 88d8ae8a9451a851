package app.playlist.ui2

import app.onboarding.screens.getCrashlytics
import com.calvazo.android.common_networking.remote.entities.PlaylistVisibilitySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Sends the toggled value and updates local state only on a successful response, so the UI never
 * shows a visibility the server rejected.
 */
suspend fun PlaylistViewModel.setPlaylistVisibility() {
    try {
        // Toggles the current visibility: anything but public becomes public.
        val visibility = uiState.value.isPublic != true
        val response = playlistReactionService.setVisibility(
            playlistId.orEmpty(),
            PlaylistVisibilitySpec(visibility = visibility)
        )
        if (response.isSuccessful) {
            uiState.update { it.copy(isPublic = visibility) }
        }
    } catch (e: Exception) {
        getCrashlytics().recordException(e)
    }
}

/** Launched from the playlist screen's menu: toggles the playlist between public and private. */
class SetVisibilityContinuation(private val viewModel: PlaylistViewModel, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.setPlaylistVisibility()
}
