package app.auth

/** Where a sign-in stands: the OAuth sign-in and its provider page, then the session it created. */
data class AuthState(
    val signInId: String? = null,
    val externalRedirectUrl: String? = null,
    val createdSessionId: String? = null,
)
