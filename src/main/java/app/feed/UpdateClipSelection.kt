/*
 * Applies a flag event's public setting to the matching song in the UI state list, skipping
 * unknown ids and unchanged values.
 */
package app.feed

import app.playback.SongFlagEvent
import kotlinx.coroutines.flow.update

fun UpdateClipSelection(
    clipItem: SongFlagEvent,
    viewModel: MySongsViewModel
) {
    val state = viewModel.uiState
    val clip = state.value.mySongsList.find { it.id == clipItem.clipId }
    if (clip != null && clip.isPublic != clipItem.isPublic) {
        state.update { current ->
            val updatedClip = clip.copy(isPublic = clipItem.isPublic)
            // Every song with that id is replaced, and the list keeps its order.
            val updatedList = current.mySongsList.map { song ->
                if (song.id == clip.id) updatedClip else song
            }
            current.copy(mySongsList = updatedList)
        }
    }
}
