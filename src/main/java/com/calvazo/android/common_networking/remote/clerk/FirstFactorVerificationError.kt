/*
 * Holds one verification error code as a serializable value.
 */
package com.calvazo.android.common_networking.remote.clerk

import kotlinx.serialization.Serializable

/**
 * code is non-null with no default, so decoding fails if the key is absent or null.
 */
@Serializable
data class FirstFactorVerificationError(
    val code: String
)
