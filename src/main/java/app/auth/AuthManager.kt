package app.auth

import kotlinx.coroutines.flow.StateFlow

/** Sign-in with the sign-in service, and the session JWT that the backend API calls carry. */
interface AuthManager {
    val sessionResourceAuthState: StateFlow<AuthState>

    /** Starts an OAuth sign-in with [strategy]; returns the provider's page to open. */
    suspend fun startOauthSignIn(strategy: String): String

    /** Completes the OAuth sign-in after the redirect; true when it made a new account. */
    suspend fun signInWithOauth(code: String?): Boolean

    /** Takes the session that a phone sign-in or sign-up created, and starts it. */
    suspend fun updateCreatedSessionId(createdSessionId: String?)

    suspend fun signOut()

    /** Gets a fresh JWT now, then keeps refreshing it. */
    suspend fun initializeSession()

    suspend fun refreshJwt()

    /** Restores the session from the stored long-lived token. */
    suspend fun refreshSession()
}
