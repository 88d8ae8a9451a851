package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

/**
 * The metadata of a playlist clip update: PlaylistAddClipsMetadata, PlaylistRemoveClipsMetadata,
 * PlaylistRemoveClipsByIdMetadata or PlaylistReorderClipsMetadata. The API Json writes no class
 * discriminator, so each variant goes out as its own fields only.
 */
@Serializable
sealed interface PlaylistUpdateMetadata
