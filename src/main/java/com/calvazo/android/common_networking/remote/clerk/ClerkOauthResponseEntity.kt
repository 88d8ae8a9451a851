/*
 * Maps a JSON body to a client and the object under "response"; each may be null.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClerkOauthResponseEntity(
    val client: Client?,
    @SerialName("response") val clerkResponse: ClerkResponse?
)
