/*
 * Request body holding an optional like or dislike and a captcha token that defaults to empty, not
 * null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactionSpec(
    val reaction: Reaction? = null,
    @SerialName("captcha_token")
    val captchaToken: String? = ""
) {

    @Serializable
    enum class Reaction(val value: String) {
        /**
         * Each value matches its constant name, which is what kotlinx serialization writes.
         */
        LIKE("LIKE"),
        DISLIKE("DISLIKE")
    }
}
