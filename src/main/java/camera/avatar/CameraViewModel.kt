/*
 * Holds the camera screen's state in a MutableStateFlow and keeps its avatar URL and user in step
 * with the session's user flow. Init seeds the state from the current session user, with every
 * camera flag false and no captured image. It then collects the user flow in viewModelScope until
 * the ViewModel is cleared. Each emission copies the camera flags and captured URI from the latest
 * state and replaces only the user fields.
 */
package camera.avatar

import analytics.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.theme.ExceptionLoggingLambda
import config.SizeConfig
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.session.User
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CameraViewModel(
    userSessionManager: SessionConfigRepository,
    val profilesService: ProfilesService,
    imageCaptureManager: SizeConfig,
    analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Assigned in init before the collector starts, so the collector always has a previous state
     * to copy from.
     */
    val _uiState: MutableStateFlow<CameraUiState>

    init {
        val value = userSessionManager.userState.value
        val userState = userSessionManager.userState
        // A StateFlow hands its current value to each new collector, so the collector below
        // rebuilds this state at once with the same user. A null user or null avatar URL becomes
        // an empty string.
        _uiState = MutableStateFlow(
            CameraUiState(
                avatarImageUrl = userState.value?.avatarImageUrl ?: "",
                user = value,
                permissionGranted = false,
                cameraInitialized = false,
                isRecording = false,
                useFrontCamera = false,
                capturedImageUri = null
            )
        )
        MutableSharedFlow<Any>()
        // Keeps the avatar URL and user in sync with the session's user.
        (
            userState.asStateFlow().onEach { user: User? ->
                val state = _uiState
                // Reads the latest state and builds a copy carrying the new user. If another
                // writer changed _uiState in between, compareAndSet fails and the loop retries, so
                // camera flags set concurrently are kept.
                do {
                    val oldValue = state.value
                    val newValue = CameraUiState(
                        avatarImageUrl = user?.avatarImageUrl ?: "",
                        user = user,
                        permissionGranted = oldValue.permissionGranted,
                        cameraInitialized = oldValue.cameraInitialized,
                        isRecording = oldValue.isRecording,
                        useFrontCamera = oldValue.useFrontCamera,
                        capturedImageUri = oldValue.capturedImageUri
                    )
                } while (!state.compareAndSet(oldValue, newValue))
            }
        ).catch(
            ExceptionLoggingLambda(this, null, 3)
        ).launchIn(viewModelScope)
    }
}
