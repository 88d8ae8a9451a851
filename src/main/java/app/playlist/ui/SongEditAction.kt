/*
 * Applies a message, a renamed song or a deleted song to the SearchViewModel's uiState, depending
 * on type, each through a compare-and-set retry loop. Rename and delete then mirror the change in
 * the MediaPlaybackController cast from clearState.
 */
package app.playlist.ui

import app.model.copy

import app.clip.ui.ClipUiUtils
import app.model.SongList
import app.playback.MediaPlaybackController

class SongEditAction(val viewModel: SearchViewModel, val type: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (type) {
            0 -> {
                // obj must be a String here; any other type throws ClassCastException.
                val message = obj as String
                val viewModel = this.viewModel
                // Retry until the state update wins the compare-and-set.
                do {
                    val stateFlow = viewModel.uiState
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, value.copy(message = message)))
            }
            1 -> {
                val renamedSong = obj as SongList
                val viewModel = this.viewModel
                do {
                    val stateFlow = viewModel.uiState
                    val value = stateFlow.value
                    // The list is rebuilt from the freshly read value on each retry. Every song
                    // whose id matches is replaced, and order is kept.
                    val songs = value.songs.map { song -> if (song.id == renamedSong.id) renamedSong else song }
                } while (!stateFlow.compareAndSet(value, value.copy(songs = songs)))
                val clip = ClipUiUtils.toClip(renamedSong)
                val renamedClip = clip.copy(title = renamedSong.title)
                (viewModel.clearState as MediaPlaybackController).replaceClip(clip, renamedClip)
            }
            else -> {
                val deletedSong = obj as SongList
                val viewModel = this.viewModel
                do {
                    val stateFlow = viewModel.uiState
                    val value = stateFlow.value
                    var newState = value
                    // Only the first song with a matching id is removed and recorded as
                    // lastDeletedSong. If none matches, newState is the unchanged value, so the
                    // loop ends after one pass, and removeClip still runs with the id.
                    val existing = value.songs.firstOrNull { song -> song.id == deletedSong.id }
                    if (existing != null) {
                        newState = value.copy(songs = value.songs.minus(existing), lastDeletedSong = existing)
                    }
                } while (!stateFlow.compareAndSet(value, newState))
                (viewModel.clearState as MediaPlaybackController).removeClip(deletedSong.id)
            }
        }
    }
}
