/*
 * Holds one clip's media, artist, prompt and engagement details as an immutable value whose
 * equality and copy come from the data class.
 */
package app.model

import constants.MediaType
import constants.ReactionType

/**
 * Only isPublic (false) and lyricsString (null) have defaults; since reaction after isPublic has
 * none, leaving isPublic out needs named arguments.
 */
data class LocalClipData(
    val clipId: String,
    val mediaType: MediaType,
    val mediaUrl: String,
    val artistName: String?,
    val artistUserId: String?,
    val handle: String?,
    val artistAvatarUrl: String?,
    val nowPlayingTitle: String?,
    val albumImageUrl: String?,
    val isPublic: Boolean = false,
    val reaction: ReactionType?,
    val prompt: String?,
    val gptPrompt: String?,
    val tags: String?,
    val status: String?,
    val commentCount: Int?,
    val upvoteCount: Int?,
    val lyricsString: String? = null
)
