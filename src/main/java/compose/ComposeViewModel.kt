package compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.flow2.AppEvent
import app.flow2.LoggedInEvent
import app.flow2.LoggedOutEvent
import app.onboarding.screens.getCrashlytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The splash screen's view model: restores the stored session, then says where the app goes, the
 * signed-in graph or the signed-out one. A failed restore counts as signed out.
 */
class ComposeViewModel(private val authManager: AuthManager) : ViewModel() {
    /**
     * replay = 1 means a collector that subscribes after the decision still receives it.
     */
    private val _events = MutableSharedFlow<AppEvent>(replay = 1)
    val events: SharedFlow<AppEvent> = _events

    init {
        // This runs once, when the view model is created.
        viewModelScope.launch {
            try {
                // A failure is recorded but not rethrown, so an event is still emitted afterwards.
                authManager.refreshSession()
            } catch (e: Exception) {
                getCrashlytics().recordException(e)
            }
            // The user counts as signed in only when a created session id exists after the refresh
            // attempt.
            val signedIn = authManager.sessionResourceAuthState.value.createdSessionId != null
            _events.emit(if (signedIn) LoggedInEvent else LoggedOutEvent)
        }
    }
}
