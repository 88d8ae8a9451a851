package app.songs

import app.model.SongListData
import kotlinx.coroutines.flow.update
import retrofit2.Response

/**
 * The library search's answer to taking [song] out of the trash (its body is not in the first commit): once the
 * server agrees, the song is back among the results, newest first, and no deletion is pending.
 */
fun trashSongAction(viewModel: OfflineViewModel, song: SongListData): suspend (Any?) -> Unit = { response ->
    if ((response as Response<*>).isSuccessful) {
        // Runs only on a successful response. Any other response leaves the results and
        // deletedSong as they were.
        viewModel.uiState.update {
            // The restored song is placed at the front, but the sort then decides its position.
            it.copy(songResults = (listOf(song) + it.songResults).sortedWith(DescendingByValue()), deletedSong = null)
        }
    }
}
