package app.playlist.picker

import app.playlist.PlaylistViewModel
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import kotlinx.coroutines.flow.update
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Collecting step of creating a playlist: the new playlist goes to the top of the sheet's list,
 * not yet holding the song. A refused request only ends the progress.
 */
class PlaylistCreatedHandler(
    private val viewModel: PlaylistViewModel,
    continuation: Continuation<Unit>?,
) : suspend (Response<PlaylistSchema>) -> Unit {
    override suspend fun invoke(response: Response<PlaylistSchema>) {
        // A null body, as from a refused or empty response, only clears loading.
        val created = response.body()
        viewModel.uiState.update {
            // Any entry with the created id is dropped, so the new playlist appears once and
            // first, marked as not holding the song.
            if (created == null) it.copy(loading = false)
            else it.copy(
                loading = false,
                content = listOf(created) + it.content.filter { p -> p.id != created.id },
                playlistHasClipMap = it.playlistHasClipMap + (created.id to false),
            )
        }
    }
}
