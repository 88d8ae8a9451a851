/*
 * Applies a search event's reaction to the matching clip through the media manager's replaceClip,
 * skipping unknown clips and unchanged reactions.
 */
package app.clip

import app.playback.MediaManager
import app.playback.SongSearchEvent

internal class UpdateItemTypeJob(
	private val item: SongSearchEvent,
	private val viewModel: SongDetailViewModel,
) {
	suspend fun run() {
		// Only the first clip with this id is matched.
		val song = viewModel.uiState.value.songList.firstOrNull { it.clipId == item.clipId }
		if (song != null && song.reaction != item.reaction) {
			val newClip = song.copy(
				reaction = item.reaction
			)
			(viewModel.mediaManager as MediaManager).replaceClip(song, newClip)
		}
	}
}
