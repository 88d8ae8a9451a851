/*
 * Lists the categories that can fill AnalyticStringEvent's optional category field.
 */
package com.calvazo.android.common_analytics.managers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each constant's value matches its SerialName, so value and the encoded form give the same
 * string.
 */
@Serializable
enum class Category(val value: String) {
    @SerialName("general") General("general"),
    @SerialName("onboarding") Onboarding("onboarding"),
    @SerialName("create") Create("create"),
    @SerialName("social") Social("social"),
    @SerialName("profile") Profile("profile"),
    @SerialName("audio_player") AudioPlayer("audio_player"),
    @SerialName("settings") Settings("settings"),
}
