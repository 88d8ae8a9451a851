package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

/**
 * The sign-in read back after the OAuth redirect.
 */
@Serializable
data class GetSignInResponse(
    val response: GetSignInResponseResponse?
)
