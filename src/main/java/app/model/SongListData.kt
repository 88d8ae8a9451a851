/*
 * Describes one song row with its creation time, artist identity and counts as an immutable value.
 */
package app.model

import constants.ReactionType
import java.util.Date

/**
 * Every argument must be supplied; play and like counts are strings, while only title, tags,
 * reaction, prompts and the two integer counts may be null.
 */
data class SongListData(
    val id: String,
    val createdAt: Date,
    val status: String,
    val displayImageUrl: String,
    val mediaUrl: String,
    val artistName: String,
    val artistUserId: String,
    val handle: String,
    val artistAvatarUrl: String,
    val title: String?,
    val tags: String?,
    val playCount: String,
    val likeCount: String,
    val isPublic: Boolean,
    val isV4: Boolean,
    val reaction: ReactionType?,
    val prompt: String?,
    val gptPrompt: String?,
    val commentCount: Int?,
    val upvoteCount: Int?
)
