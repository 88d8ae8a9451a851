/*
 * Serializable pair of id and type strings; a JSON null decodes to null.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class LinkedTo(
    val id: String?,
    val type: String?,
)
