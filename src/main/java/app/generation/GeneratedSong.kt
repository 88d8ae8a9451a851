package app.generation

import app.playback.SongGenerationStore

/**
 * Only one type exists, so every request is a generate request.
 */
enum class GeneratedSongType { GENERATE }

/** The clips one generation request started. */
data class GeneratedSong(val type: GeneratedSongType, val uuids: List<String>)

/** Marks the song's clips as generating. */
fun SongGenerationStore.setSongGenerationState(song: GeneratedSong) = addGeneratingClips(song.uuids)
