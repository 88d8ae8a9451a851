/*
 * Serializable data class holding a verification's status and strategy, both nullable strings.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

@Serializable
data class Verification(
    val status: String?,
    val strategy: String?
)
