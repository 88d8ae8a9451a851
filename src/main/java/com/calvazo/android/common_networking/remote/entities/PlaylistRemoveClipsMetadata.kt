/*
 * Playlist update metadata holding integer positions, serialized under its own property name
 * indexes.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistRemoveClipsMetadata(val indexes: List<Int>) : PlaylistUpdateMetadata
