/*
 * Applies a flag event's isPublic value to the matching clip through the media manager's
 * replaceClip, skipping unknown clips and unchanged values.
 */
package app.clip

import app.playback.MediaManager
import app.playback.SongFlagEvent

internal class UpdateItemFlagJob(
	private val flag: SongFlagEvent,
	private val viewModel: SongDetailViewModel,
) {
	suspend fun run() {
		// Only the first clip with this id is matched.
		val song = viewModel.uiState.value.songList.firstOrNull { it.clipId == flag.clipId }
		if (song != null && song.isPublic != flag.isPublic) {
			val newClip = song.copy(
				isPublic = flag.isPublic
			)
			(viewModel.mediaManager as MediaManager).replaceClip(song, newClip)
		}
	}
}
