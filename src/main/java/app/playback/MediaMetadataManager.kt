package app.playback

import constants.ReactionType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries song changes made on one screen to the others: reactions, visibility and which song
 * plays.
 */
class MediaMetadataManager {
    /**
     * No replay or buffer: emit suspends until every subscriber has the event, and an event with
     * no subscribers is lost.
     */
    val songSearchEvents = MutableSharedFlow<SongSearchEvent>()
    val itemFlagFlow = MutableSharedFlow<SongFlagEvent>()
    val songEventFlow = MutableSharedFlow<SongEnabledEvent>()

    /**
     * Suspends until all current collectors of songEventFlow take the event.
     */
    suspend fun postEffect(event: SongEnabledEvent) {
        songEventFlow.emit(event)
    }
}

/** A clip's reaction changed. */
data class SongSearchEvent(val clipId: String, val reaction: ReactionType)

/** A clip became public or private. */
data class SongFlagEvent(val clipId: String, val isPublic: Boolean)

/** A song started or stopped playing, or is asked to. */
data class SongEnabledEvent(val songId: String, val isPlaying: Boolean)
