/*
 * Groups a tag with its clips; both are required when decoding, since neither has a default.
 */
package com.calvazo.android.common_networking.remote.entities

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.Serializable

@Serializable
data class RadioSchema (
    val tag: String,
    val clips: MutableList<Clip>,
)
