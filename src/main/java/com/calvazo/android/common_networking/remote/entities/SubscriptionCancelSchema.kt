/*
 * Decodes a JSON object holding only a required boolean ok field.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionCancelSchema(
    val ok: Boolean,
) {
    companion object
}
