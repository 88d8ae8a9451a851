/*
 * Holds one playlist clip's media, author, counts, reaction and status as a serializable data
 * class with no behaviour beyond the generated copy, equality and serializer.
 */
package com.calvazo.android.common_networking.remote.playlist

import constants.MediaType
import constants.ReactionType
import kotlinx.serialization.Serializable

/**
 * When decoding, only isPublic and reaction may be missing, falling back to false and null; under
 * default Json settings, the other nullable fields have no default, so their keys must still
 * appear, even if as null.
 */
@Serializable
data class LocalPlaylistClip(
    val clipId: String,
    val commentCount: Int?,
    val mediaType: MediaType,
    val mediaUrl: String,
    val tags: String,
    val avatarImageUrl: String?,
    val imageLargeUrl: String?,
    val imageUrl: String?,
    val createdAt: String,
    val displayName: String?,
    val handle: String?,
    val userId: String?,
    val title: String?,
    val upvoteCount: Int,
    val playCount: Int,
    val isPublic: Boolean = false,
    val reaction: ReactionType? = null,
    val prompt: String?,
    val status: String?
)
