/*
 * Applies the results of song actions to a profile view model by atomically rewriting its uiState.
 * Branch 0 applies a rename, branch 1 a deletion, and any other branch sets a snackbar message.
 * The rename and delete branches also update the media controller once the state write has
 * succeeded.
 */
package app.actions

import app.clip.ui.toPlayableTrack
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.SongListData
import app.playback.MediaPlaybackController

/**
 * branch is fixed at construction and chooses the behaviour of invoke. Any value other than 0 or 1
 * treats the argument as a message String.
 */
class SongStateUpdater(
    val viewModel: ProfileViewModel,
    val branch: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (branch) {
        0 -> {
            val renamedSong = arg as SongListData
            val vm = viewModel
            val state: MutableStateFlow<UiState> = vm.uiState
            // The clip list is rebuilt on each compareAndSet retry, replacing every clip whose id
            // matches. If no clip matches, the list is copied unchanged and the controller is
            // still called.
            while (true) {
                val current = state.value
                val list = ArrayList<SongListData>()
                for (song in current.clips) {
                    list.add(if (song.id == renamedSong.id) renamedSong else song)
                }
                val updated = current.copy(clips = list)
                if (state.compareAndSet(current, updated)) break
            }
            // replaceClip receives the playable form of the renamed song and a copy of it whose
            // nowPlayingTitle is the new title.
            val clip = renamedSong.toPlayableTrack()
            val clip1 = clip.copy(nowPlayingTitle = renamedSong.title)
            (vm.mediaManager as MediaPlaybackController).replaceClip(clip, clip1)
            Unit
        }
        1 -> {
            val deletedSong = arg as SongListData
            val vm = viewModel
            val state: MutableStateFlow<UiState> = vm.uiState
            while (true) {
                val current = state.value
                // If no clip has the id, NoSuchElementException is thrown out of invoke before
                // either the state or the controller changes.
                val match = current.clips.firstOrNull { it.id == deletedSong.id }
                    ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
                // minus drops only the first clip equal to match, and that clip is kept in
                // deletedSong.
                val updated = current.copy(
                    clips = current.clips.minus(match),
                    deletedSong = match
                )
                if (state.compareAndSet(current, updated)) break
            }
            (vm.mediaManager as MediaPlaybackController).removeClip(deletedSong.id)
            Unit
        }
        else -> {
            val message = arg as String
            val vm = viewModel
            val state: MutableStateFlow<UiState> = vm.uiState
            while (true) {
                val current = state.value
                val updated = current.copy(snackBarMessage = message)
                if (state.compareAndSet(current, updated)) break
            }
            Unit
        }
    }
}
