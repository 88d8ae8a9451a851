package com.calvazo.android.ui.screens.onboarding.phone.input

import kotlinx.serialization.Serializable

/**
 * Data class representing the payload passed on after a phone number was submitted successfully.
 *
 * It carries the optional sign-in and sign-up IDs along with the phone number used for authentication.
 *
 * @property signInId Optional ID used for signing in.
 * @property signUpId Optional ID used for signing up.
 * @property phoneNumber The phone number used for authentication, in string format.
 *
 */
@Serializable
data class PhoneNumberAuthPayload(
    val signInId: String? = null,
    val signUpId: String? = null,
    val phoneNumber: String
) {
    /**
     * Declared empty so other code can attach extension members to the companion; the kotlinx
     * serializer is reached through it as well.
     */
    companion object
}
