/*
 * Playlist update metadata holding string ids, serialized under the key ids rather than idList.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistRemoveClipsByIdMetadata(@SerialName("ids") val idList: List<String>) :
    PlaylistUpdateMetadata
