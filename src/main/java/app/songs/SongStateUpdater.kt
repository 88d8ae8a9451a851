/*
 * Applies one of three updates to the view model's song state, chosen by kind. Kind 0 swaps in a
 * renamed song and passes its new title to playback. Kind 1 stores the matching song as
 * deletedSong, replaces the list with u_2.g0 of that match and the list, and removes the song's
 * clip. Any other kind stores a string as the snackbar message. Every write is a compare-and-set
 * loop that retries until nothing else changed the state between the read and the write.
 */
package app.songs

import app.model.copy

import app.clip.ui.ClipUiUtils
import app.model.SongListData
import app.playback.MediaPlaybackController
import pb.u_2

internal class SongStateUpdater(
    private val viewModel: OfflineViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (this.kind) {
            0 -> {
                val renamedSong = item as SongListData
                val flow = viewModel.stateFlow
                while (true) {
                    val value = flow.value
                    // Matches by id and keeps list order. Every entry with that id becomes the new
                    // object, and with no match the list is left as it was.
                    val songs = value.songResults.map { if (it.id == renamedSong.id) renamedSong else it }
                    if (flow.compareAndSet(value, value.copy(songResults = songs))) break
                }
                // Playback gets the new title as well; the cast throws if the controller is some
                // other type.
                val playable = ClipUiUtils.toPlayableTrack(renamedSong)
                (viewModel.playbackController as MediaPlaybackController)
                    .replaceClip(playable, playable.copy(title = renamedSong.title))
            }
            1 -> {
                val deletedSong = item as SongListData
                val flow = viewModel.stateFlow
                while (true) {
                    val value = flow.value
                    // When no song has the deleted id, the state is written back unchanged and
                    // deletedSong keeps its old value, but the clip is still removed below.
                    val updated =
                        value.songResults.firstOrNull { it.id == deletedSong.id }?.let { match ->
                            value.copy(
                                songResults = u_2.g0(match, value.songResults),
                                deletedSong = match,
                            )
                        } ?: value
                    if (flow.compareAndSet(value, updated)) break
                }
                (viewModel.playbackController as MediaPlaybackController).removeClip(deletedSong.id)
            }
            else -> {
                val message = item as String
                val flow = viewModel.stateFlow
                while (true) {
                    val value = flow.value
                    if (flow.compareAndSet(value, value.copy(snackBarMessage = message))) break
                }
            }
        }
    }
}
