/*
 * Holds the decoded subscription and usage state from a JSON payload: platform, renewal and
 * cancellation strings, credit counts, monthly usage against its limit, credit packs, available
 * plans and remaining free-feature allowances. Each property takes its snake_case key through
 * SerialName.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present. A null value
 * decodes only into the nullable properties; it fails for non-null ones such as credits or
 * creditPacks.
 */
@Serializable
data class SubscriptionInfoResponse(
    @SerialName("subscription_platform")
    val subscriptionPlatform: String?,
    @SerialName("is_active")
    val isActive: Boolean,
    @SerialName("is_past_due")
    val isPastDue: Boolean,
    @SerialName("credits")
    val credits: Int,
    @SerialName("subscription_type")
    val subscriptionType: Boolean,
    @SerialName("renews_on")
    val renewsOn: String?,
    @SerialName("cancel_on")
    val cancelOn: String?,
    @SerialName("period")
    val period: String?,
    @SerialName("changing_to")
    val changingTo: String?,
    @SerialName("monthly_usage")
    val monthlyUsage: Int,
    @SerialName("monthly_limit")
    val monthlyLimit: Int,
    @SerialName("credit_packs")
    val creditPacks: List<CreditPackSchema>,
    @SerialName("plan")
    val plan: UsagePlanSchema?,
    @SerialName("plans")
    val plans: List<UsagePlanSchema>,
    @SerialName("total_credits_left")
    val totalCreditsLeft: Int,
    @SerialName("free_persona_clips_remaining")
    val freePersonaClipsRemaining: Int?,
    @SerialName("free_cover_clips_remaining")
    val freeCoverClipsRemaining: Int?,
    @SerialName("free_mobile_remasters_remaining")
    val freeMobileRemastersRemaining: Int?,
    @SerialName("free_mobile_v4_gens_remaining")
    val freeMobileV4GensRemaining: Int?
)
