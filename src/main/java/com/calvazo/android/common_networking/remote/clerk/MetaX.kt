/*
 * Serializable wrapper for one nullable Client, decoded through Client's own serializer.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class MetaX(
    val client: Client?,
)
