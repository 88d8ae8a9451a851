/*
 * Handles three song edits chosen by kind: 0 replaces a song in the view model's list and updates
 * its clip, 1 removes a song and records it as deletedSong, and any other kind stores a String as
 * the snackbar message. Each branch casts param to the type it expects and throws if it is
 * anything else.
 */
package app.feed

import app.clip.ui.toPlayableTrack
import app.model.SongListData
import app.playback.MediaManager
import kotlinx.coroutines.flow.update

class SongUpdateHandler(private val viewModel: MySongsViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?): Unit = when (kind) {
        0 -> run {
            val updatedSong = param as SongListData
            // update retries this lambda until its compare-and-set succeeds, so the media call is
            // kept outside it.
            viewModel.uiState.update { current ->
                current.copy(
                    mySongsList = current.mySongsList.map {
                        if (it.id == updatedSong.id) updatedSong else it
                    },
                )
            }
            val newPlaying = updatedSong.toPlayableTrack()
            (viewModel.mediaManager as MediaManager).replaceClip(
                newPlaying,
                newPlaying.copy(nowPlayingTitle = updatedSong.title),
            )
        }
        1 -> run {
            val deletedSong = param as SongListData
            // Example: with list [A id 1, B id 2] and a param with id 2, the list becomes [A] and
            // deletedSong becomes B, the field UndoDeleteSong checks.
            viewModel.uiState.update { current ->
                val songToDelete = current.mySongsList.firstOrNull {
                    it.id == deletedSong.id
                } ?: return@update current
                current.copy(
                    mySongsList = current.mySongsList - songToDelete,
                    deletedSong = songToDelete,
                )
            }
            (viewModel.mediaManager as MediaManager).removeClip(deletedSong.id)
        }
        else -> run {
            val error = param as String
            viewModel.uiState.update { it.copy(snackBarMessage = error) }
        }
    }
}
