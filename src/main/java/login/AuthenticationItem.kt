/*
 * Pairs a login option's label and icon resource ids with the event it sends.
 */
package login

import com.calvazo.android.ui.screens.onboarding.login.LoginScreenEvent

data class AuthenticationItem(
    val text: Int,
    val startIcon: Int,
    val event: LoginScreenEvent,
)
