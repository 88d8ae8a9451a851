/*
 * Immutable state of the username handle screen. It starts with loading off, an empty handle, no
 * user and no error dialog.
 */
package com.calvazo.android.ui.screens.onboarding.username_handle

import app.tracking.MviState

import com.calvazo.android.common_networking.remote.session.User

import errordialog.ErrorDialogMessage

data class OnboardingUsernameHandleScreenState(
    val loading: Boolean = false,
    val userHandle: String = "",
    val user: User? = null,

    val errorDialogActive: Boolean = false,
    val errorDialogMessaging: ErrorDialogMessage? = null,

): MviState
