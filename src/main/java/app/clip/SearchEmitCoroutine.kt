/*
 * Publishes a search query with its reaction filter on the metadata manager's search event stream.
 */
package app.clip

import app.playback.SongSearchEvent
import constants.ReactionType

suspend fun SongDetailViewModel.emitSongSearchEvent(query: String, filter: ReactionType) {
    mediaMetadataManager.songSearchEvents.emit(SongSearchEvent(query, filter))
}
