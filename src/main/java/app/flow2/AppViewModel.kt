package app.flow2

import app.auth.AuthManager
import app.coroutine.BillingSubscriptionChecker
import app.revenuecat.RevenueCatManager
import app.tracking.MmpManager
import analytics.AnalyticsManager
import deeplink.DeferredDeepLinkManager
import errordialog.TopLevelErrorManager
import push.PushNotificationHandler
import push.PushNotificationManager
import statsig.StatsigManager
import coroutine.state.SessionConfigRepository
import app.lifecycle.LifecycleEventSink
import app.prefs.PrefsDataStoreManager
import app.prefs.ThemeMode
import com.calvazo.android.common_networking.remote.session.User
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

/**
 * Central ViewModel for application state and initialization.
 *
 * Responsibilities:
 * - Observing top-level errors, app lifecycle, authentication, deferred deep links and the theme preference
 * - Synchronizing the current user with Braze, the MMP, billing, RevenueCat, Statsig and push notifications
 * - Exposure of global UI state and event flow for navigation control
 */
class AppViewModel(
    val authManager: AuthManager,
    private val userSessionManager: SessionConfigRepository,
    topLevelErrorManager: TopLevelErrorManager,
    appLifecycleManager: LifecycleEventSink,
    private val sunoBillingRepo: BillingSubscriptionChecker,
    private val revenueCatManager: RevenueCatManager,
    private val deferredDeepLinkManager: DeferredDeepLinkManager,
    prefsDataStoreManager: PrefsDataStoreManager,
    private val pushNotificationManager: PushNotificationManager,
    private val brazeManager: PushNotificationHandler,
    val analyticsManager: AnalyticsManager,
    private val statsigManager: StatsigManager,
    private val mmpManager: MmpManager,
) : ViewModel() {

    // UI state for global overlays and theme
    data class UiState(
        val isLoading: Boolean = false,
        val loadErrorMessage: String? = null,
        val isOnboarding: Boolean = false,
        val theme: ThemeMode = ThemeMode.SYSTEM,
    )

    /**
     * Only this view model writes the state; consumers read it through the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(UiState())

    /**
     * Exposed as the read-only StateFlow type so callers cannot write it.
     */
    val uiState: StateFlow<UiState>
        get() = _uiState

    // Navigation and event stream
    val eventFlow = MutableSharedFlow<AppEvent>()

    // Tracks the current onboarding status across the app
    var isOnboarding = false

    /**
     * Each flow is launched in viewModelScope, so collection stops when the view model is cleared.
     * The empty catch blocks end a flow quietly on error instead of crashing the scope.
     */
    init {
        // 1. Monitor top-level application errors
        topLevelErrorManager.errors
            .onEach { }
            .catch { }
            .launchIn(viewModelScope)

        // 2. App lifecycle events
        appLifecycleManager.lifecycleEvents
            .onEach { }
            .catch { }
            .launchIn(viewModelScope)

        // 3. Observe authentication and synchronize the user with third-party SDKs
        authManager.sessionResourceAuthState
            .onEach {
                try { syncUserIdentity() } catch (e: CancellationException) { throw e } catch (e: Exception) { }
            }
            .catch { }
            .launchIn(viewModelScope)

        // 4. Deferred deep links
        deferredDeepLinkManager.deepLinkState
            .onEach { }
            .catch { }
            .launchIn(viewModelScope)

        // 5. Theme preference
        prefsDataStoreManager.themeMode
            .onEach { theme -> _uiState.update { it.copy(theme = theme) } }
            .catch { }
            .launchIn(viewModelScope)

        // 6. A session that ends (sign-out, account deleted) returns to the signed-out graph
        authManager.sessionResourceAuthState
            .map { it.createdSessionId != null }
            .distinctUntilChanged()
            .drop(1)
            .onEach { signedIn -> if (!signedIn) sendEvent(LoggedOutEvent) }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * eventFlow keeps nothing for late collectors, so an event waits until the shell collects.
     */
    private suspend fun sendEvent(event: AppEvent) {
        eventFlow.subscriptionCount.first { it > 0 }
        eventFlow.emit(event)
    }

    /**
     * The signed-out graph's sign-up ends here: the new account goes through onboarding.
     */
    fun redirectToOnboarding() {
        isOnboarding = true
        viewModelScope.launch { sendEvent(ShowOnboardingEvent) }
    }

    /**
     * The signed-out graph's sign-in ends here, on the signed-in graph.
     */
    fun redirectToHome() {
        viewModelScope.launch { sendEvent(LoggedInEvent) }
    }

    /**
     * Orchestrates synchronization with all third-party SDKs and analytics platforms
     * for the current user.
     */
    suspend fun syncUserIdentity() {
        // Runs on every auth state emission, so each step below must tolerate being repeated for
        // the same user.
        val user: User? = userSessionManager.fetchSessionConfiguration()
        // With no user the id becomes an empty string, which is still passed to RevenueCat,
        // Statsig and push notifications below; only the MMP step skips it.
        val userId = user?.id ?: ""
        val email = user?.email
        // The username is taken only when the email is null or empty, otherwise it stays null.
        val username = if (email.isNullOrEmpty()) user?.username else null

        // 0. Braze user, then ask the UI to reset
        user?.let { kotlinUser ->
            brazeManager.syncUser(kotlinUser)
            // emit suspends until every current subscriber has taken the event, so the steps below
            // wait for the collector. ResetEvent is only sent when a user exists.
            eventFlow.emit(ResetEvent)
        }

        // 1. Mobile measurement partner
        if (userId.isNotEmpty()) {
            // Skipped for an empty id, so no blank user is set on the MMP.
            mmpManager.setUserId(userId)
        }

        // 2. Subscription status
        sunoBillingRepo.fetchSubscriptionStatus()

        // 3. Monetization & Subscriptions
        revenueCatManager.fetchOfferingsAndCustomerInfo()
        // Offerings are fetched before configure is called with the current id; the order of these
        // two calls is kept as written.
        revenueCatManager.configure(userId)

        // 4. Feature flags
        statsigManager.updateUser(userId, email)

        // 5. Push notifications
        pushNotificationManager.setUserId(userId)
    }

    /**
     * Launched in viewModelScope so the refresh is not tied to the caller's coroutine.
     */
    fun refreshSession() {
        viewModelScope.launch {
            authManager.refreshSession()
        }
    }

    /**
     * Same as refreshSession: the work outlives the calling composable or collector.
     */
    fun clearSession() {
        viewModelScope.launch {
            authManager.signOut()
        }
    }

    /**
     * Goes through update so the other UiState fields are kept.
     */
    fun setLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }
}
