/*
 * Serializable monthly referral summary whose nullable fields all have defaults, which apply when
 * a key is absent from the input.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InviteHistorySchema(
    @SerialName("monthly_referral_limit")
    val monthlyReferralLimit: Int? = 5,
    @SerialName("referral_count_current_month")
    val referralCountCurrentMonth: Int? = 0,
    @SerialName("total_reward_current_month")
    val totalRewardCurrentMonth: Int? = 0,
    val profiles: List<SimpleProfileInfoSchema>? = ArrayList()
)
