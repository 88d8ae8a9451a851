/*
 * Copies a search event's reaction onto the matching song in the UI state, skipping missing ids
 * and unchanged reactions.
 */
package app.feed

import app.playback.SongSearchEvent
import kotlinx.coroutines.flow.update

fun UpdateClipVisibility(update: SongSearchEvent, viewModel: MySongsViewModel) {
    val stateFlow = viewModel.uiState
    val entity = stateFlow.value.mySongsList.find { it.id == update.clipId }
    if (entity == null || entity.reaction == update.reaction) {
        return
    }

    stateFlow.update { state ->
        val replacement = entity.copy(reaction = update.reaction)
        // Only entries with that id are swapped, and the list order is kept.
        state.copy(
            mySongsList = state.mySongsList.map {
                if (it.id == entity.id) replacement else it
            }
        )
    }
}
