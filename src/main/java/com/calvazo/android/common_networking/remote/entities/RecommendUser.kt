/*
 * Pairs a suggested user's profile with why they were suggested, both decoded through
 * kotlinx.serialization.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class RecommendUser(
    val user: SimpleProfileInfoSchema,
    val reason: Reason
) {
    /**
     * Serialized by constant name rather than by value.
     */
    @Serializable
    enum class Reason(val value: String) {
        popular("popular"),
        following_you("following_you"),
        you_might_know("you_might_know")
    }
}
