/*
 * Wraps the list of recommended users carried in the response's result field.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RecommendUserResp(
    val result: List<RecommendUser>
)
