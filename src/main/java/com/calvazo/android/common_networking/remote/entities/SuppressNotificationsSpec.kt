/*
 * Serializable ids payload; a missing field decodes empty, not null.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.Serializable

@Serializable
data class SuppressNotificationsSpec(
    val ids: MutableList<String>? = mutableListOf(),
)
