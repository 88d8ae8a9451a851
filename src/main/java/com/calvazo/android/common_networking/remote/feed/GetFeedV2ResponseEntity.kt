package com.calvazo.android.common_networking.remote.feed

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.Serializable

/**
 * One page of the user's clips.
 */
@Serializable
data class GetFeedV2ResponseEntity(
    val clips: List<Clip>
)
