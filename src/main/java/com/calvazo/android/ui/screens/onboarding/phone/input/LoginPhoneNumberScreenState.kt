/*
 * Holds the login screen's UI state as an immutable MviState; the defaults give an idle screen
 * with an empty number and the United States (+1) preselected.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import app.ui.login.Country
import app.tracking.MviState

data class LoginPhoneNumberScreenState(
    val loading: Boolean = false,
    val phoneNumber: String = "",
    val selectedCountry: Country = Country("United States", "US", "+1", "\ud83c\uddfa\ud83c\uddf8", null),
    val showPhoneErrorDialog: Boolean = false
) : MviState
