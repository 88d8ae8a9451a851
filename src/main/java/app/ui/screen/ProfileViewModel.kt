/*
 * Holds the profile screen state in a MutableStateFlow seeded from the session's current user,
 * with empty strings when the user is null. For the view model's lifetime it copies each session
 * user change into the user field only. The handle and name change only when callers such as
 * ProfileFieldSaver update uiState.
 */
package app.ui.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.session.User
import coroutine.state.SessionConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ProfileViewModel(userSessionManager: SessionConfigRepository, profilesService: ProfilesService) : ViewModel() {

    val userSessionManager = userSessionManager

    val profilesService = profilesService

    @JvmField
    val uiState: MutableStateFlow<ProfileUiState>

    init {
        val user: User? = userSessionManager.userState.value
        uiState = MutableStateFlow(
            ProfileUiState(
                user = user,
                userHandle = user?.handle ?: "",
                displayName = user?.displayName ?: "",
                avatarImageUrl = user?.avatarImageUrl ?: "",
            ),
        )
        // A state flow emits its current value first, so the user is set again once right away.
        userSessionManager.userState.asStateFlow()
            .onEach { sessionUser -> uiState.update { it.copy(user = sessionUser) } }
            .catch { errorLoggingCoroutine(it, this@ProfileViewModel) }
            .launchIn(this.viewModelScope)
    }

    /**
     * This is declared after init, so it is assigned after that block runs, and init must not read
     * it.
     */
    val events = MutableSharedFlow<Any>()

}
