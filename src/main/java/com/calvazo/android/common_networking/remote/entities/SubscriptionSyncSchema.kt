/*
 * Serializable model whose sole field is a required boolean named ok.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionSyncSchema(
    val ok: Boolean,
) {
    companion object
}
