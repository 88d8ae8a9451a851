/*
 * Sends a SongEnabledEvent with the song id and playing flag through mediaMetadataManager's
 * songEventFlow.
 */
package songlist

import app.playback.SongEnabledEvent

private suspend fun SongListViewModel.emitSongEventJob(songId: String, isPlaying: Boolean) {
    mediaMetadataManager.songEventFlow.emit(
        SongEnabledEvent(
            songId = songId,
            isPlaying = isPlaying
        )
    )
}
