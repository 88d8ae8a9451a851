package com.calvazo.android.common_networking.remote.generate

import com.calvazo.android.common_networking.remote.common.Clip
import kotlinx.serialization.Serializable

/**
 * A refused generation carries only detail; a started one its clips and the credits left.
 */
@Serializable
data class GenerateResponse(
    val detail: String? = null,
    val clips: List<Clip>? = null,
    val meta: Meta? = null
) {
    /**
     * Every field defaults to null, so a reply without meta or without credits still decodes.
     */
    @Serializable
    data class Meta(
        val api_credits_left: Double? = null
    )
}
