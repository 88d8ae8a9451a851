/*
 * Models the decoded server reply to deleting clips; the JSON key is_trashed maps onto isTrashed.
 */
package com.calvazo.android.common_networking.remote.gen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClipDeleteResponse(
    val ids: List<String?>?,
    @SerialName("is_trashed")
    val isTrashed: Boolean?
)
