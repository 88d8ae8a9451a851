/*
 * Holds an invite result decoded from snake_case JSON keys; when a key is absent, the field falls
 * back to false, 0 or null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteSchema(
        @SerialName("potential_reward")
        val potentialReward: Boolean? = false,
        @SerialName("potential_reward_amount")
        val potentialRewardAmount: Int? = 0,
        @SerialName("error_msg")
        val errorMsg: String? = null,
)
