/*
 * Manages a Clerk-backed sign-in session: it starts and completes OAuth sign-in, turns a created
 * session id into short-lived JWTs, and restores a session from a stored long-lived token. Data
 * passes through authState, so the calls must run in order. startOauthSignIn stores signInId,
 * signInWithOauth reads it and stores createdSessionId, and initializeSession and refreshJwt read
 * that id to put fresh JWTs into sunoAuthHeaderInterceptor. On reconnect, restoreSession feeds the
 * stored token to clerkAuthHeaderInterceptor, fetches the client and then calls initializeSession.
 * signOut stops the refresh loop and clears every token.
 */
package app.auth

import app.network.NetworkStatusTracker
import app.onboarding.screens.getCrashlytics
import app.prefs.PrefsDataStoreManager
import push.PushNotificationManager
import statsig.StatsigManager
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ClerkSessionManager(
    private val clerkService: ClerkService,
    private val clerkAuthHeaderInterceptor: ClerkAuthHeaderInterceptor,
    private val sunoAuthHeaderInterceptor: SunoAuthHeaderInterceptor,
    private val prefsDataStoreManager: PrefsDataStoreManager,
    private val pushNotificationManager: PushNotificationManager,
    networkStatusTracker: NetworkStatusTracker,
    private val statsigManager: StatsigManager,
) : AuthManager {
    /**
     * Each step reads what the previous one wrote here, and signOut resets it to a fresh
     * AuthState.
     */
    private val authState = MutableStateFlow(AuthState())
    /**
     * Holds the single running refresh loop; refreshMutex serializes replacing and cancelling it,
     * so initializeSession and signOut never both own a loop.
     */
    private var refreshJob: Job? = null
    private val refreshMutex = Mutex()
    override val sessionResourceAuthState: StateFlow<AuthState> get() = authState

    init {
        // Every reconnect triggers a restore attempt. A failed restore is recorded so that
        // collection continues and later reconnects try again.
        networkStatusTracker.networkStatus
            .onEach { isConnected ->
                // Once the device is online, try to pick up a stored Clerk session.
                if (isConnected) {
                    try {
                        // When no token is stored, restoreSession only reads prefs and returns
                        // false without any network call.
                        restoreSession()
                    } catch (e: Exception) {
                        getCrashlytics().recordException(e)
                    }
                }
            }
            .catch { }
            .launchIn(GlobalScope)
    }

    /**
     * Returns the provider's redirect URL, or NO_REDIRECT_URL ("NOTHING") on an HTTP failure or
     * exception. A successful response that lacks the fields yields an empty string instead, so
     * callers can get either value when no URL is available.
     */
    override suspend fun startOauthSignIn(strategy: String): String {
        return try {
            val response = clerkService.signInOauth(
                oauthStrategy = strategy,
                redirectUrl = OAUTH_REDIRECT_URL
            )
            if (response.isSuccessful) {
                val clerkOauthResponse = response.body()
                val signIn = clerkOauthResponse?.client?.signIn
                val signInId = signIn?.id.orEmpty()
                val redirectUrl = signIn?.firstFactorVerification?.externalVerificationRedirectUrl.orEmpty()
                // signInWithOauth later sends the signInId saved here.
                authState.update {
                    it.copy(
                        signInId = signInId,
                        externalRedirectUrl = redirectUrl
                    )
                }
                redirectUrl
            } else {
                NO_REDIRECT_URL
            }
        } catch (e: Exception) {
            getCrashlytics().recordException(e)
            NO_REDIRECT_URL
        }
    }

    override suspend fun signInWithOauth(code: String?): Boolean {
        // Depends on startOauthSignIn having stored signInId, otherwise an empty id is sent; a
        // null code is sent as an empty string.
        val signInId = authState.value.signInId.orEmpty()
        val signInRedirectRequest = code.orEmpty()
        val oauthSignInResponse = clerkService.getSignInOauth(
            signInId = signInId,
            signInRedirectRequest = signInRedirectRequest
        )

        val error = oauthSignInResponse.body()?.response?.firstFactorVerification?.error
        val verificationStatus = oauthSignInResponse.body()?.response?.firstFactorVerification?.status

        // A transfer sign-up is posted only when the error code is "external_account_not_found"
        // and the status is "transferable". The method then returns true only if that call
        // succeeds and yields a session id.
        return if (
            error?.code == ERROR_CODE_ACCOUNT_NOT_FOUND &&
            verificationStatus == TRANSFERABLE_STATUS
        ) {
            val transferResponse = clerkService.postTransferOauthSignUp()
            val createdSessionId = transferResponse.body()?.response?.createdSessionId
            authState.update { it.copy(createdSessionId = createdSessionId) }
            transferResponse.isSuccessful && createdSessionId != null
        } else {
            // Any other outcome stores whatever session id came back but still returns false.
            val createdSessionId = oauthSignInResponse.body()?.response?.createdSessionId
            authState.update { it.copy(createdSessionId = createdSessionId) }
            false
        }
    }

    override suspend fun updateCreatedSessionId(createdSessionId: String?) {
        authState.update { it.copy(createdSessionId = createdSessionId) }
        // initializeSession fetches a JWT with the new id right away and starts the refresh loop.
        initializeSession()
    }

    override suspend fun signOut() {
        // Cancelling and joining under the lock before tokens are cleared stops an in-flight
        // refresh from writing a JWT back afterwards.
        refreshMutex.withLock {
            refreshJob?.cancelAndJoin()
            refreshJob = null
        }
        prefsDataStoreManager.setLongLivedAuthToken(BLANK_STRING)
        sunoAuthHeaderInterceptor.setJwtAuthToken(BLANK_STRING)
        clerkAuthHeaderInterceptor.setLongLivedAuthToken(BLANK_STRING)
        authState.update { AuthState() }

        // The replacement user sets only an app version, and every other field stays at its
        // default.
        val updatedUser = StatsigUser().apply {
            appVersion = "1.7.4"
        }
        Statsig.updateUser(updatedUser)
    }

    override suspend fun initializeSession() {
        refreshMutex.withLock {
            try {
                // The old loop is cancelled without joining. The first refresh runs at once, so a
                // JWT is in place before the first wait.
                refreshJob?.cancel()
                refreshJwt()
                refreshJob = GlobalScope.launch {
                    while (isActive) {
                        // Each pass waits 50,000 ms (50 s) between refreshes. The loop runs in
                        // GlobalScope until the next initializeSession or signOut
                        // cancels it.
                        delay(JWT_REFRESH_INTERVAL_MS)
                        refreshJwt()
                    }
                }
            } catch (e: Exception) {
                getCrashlytics().recordException(e)
            }
        }
    }

    override suspend fun refreshJwt() {
        try {
            // A failed response or blank JWT leaves the previous JWT in the interceptor.
            // Exceptions are recorded and never thrown, so the loop in initializeSession keeps
            // running.
            val sessionId = authState.value.createdSessionId.orEmpty()
            val response = clerkService.postSessionIdForJwt(sessionId)
            if (response.isSuccessful) {
                val jwt = response.body()?.jwt
                if (!jwt.isNullOrBlank()) {
                    sunoAuthHeaderInterceptor.setJwtAuthToken(jwt)
                }
            }
        } catch (e: Exception) {
            getCrashlytics().recordException(e)
        }
    }

    override suspend fun refreshSession() {
        // The Boolean from restoreSession is discarded.
        restoreSession()
    }

    private suspend fun restoreSession(): Boolean {
        val cookieToken = prefsDataStoreManager.longLivedAuthToken.first()
        if (cookieToken.isEmpty()) return false
        // The header must be set before getClientFlow so that the request carries the stored
        // token.
        clerkAuthHeaderInterceptor.setLongLivedAuthToken(cookieToken)
        val response = clerkService.getClientFlow().first()
        return if (response.isSuccessful) {
            // Only the first session in the list is used.
            val session = response.body()?.response?.sessions?.firstOrNull()
            if (session != null) {
                // The last active JWT is applied at once (empty if missing), and initializeSession
                // then replaces it with a fresh one.
                sunoAuthHeaderInterceptor.setJwtAuthToken(session.lastActiveToken?.jwt.orEmpty())
                authState.update { it.copy(createdSessionId = session.id) }
                initializeSession()
                true
            } else false
        } else false
    }

    companion object {
        private const val BLANK_STRING = ""
        private const val ERROR_CODE_ACCOUNT_NOT_FOUND = "external_account_not_found"
        private const val JWT_REFRESH_INTERVAL_MS = 50_000L
        /**
         * This sentinel differs from an empty string, which a successful response without a URL
         * returns.
         */
        private const val NO_REDIRECT_URL = "NOTHING"
        private const val OAUTH_REDIRECT_URL = "https://music.example/oauth-redirect-v2"
        private const val TRANSFERABLE_STATUS = "transferable"
    }
}
