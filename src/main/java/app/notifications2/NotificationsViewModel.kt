package app.notifications2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.LocalClipData
import app.notifications.NotificationsStore
import app.playback.MediaManager
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapping.toLocalClipData
import retrofit2.Response

/**
 * The notifications inbox: shows the store's notifications (loaded afresh when the screen opens),
 * marks the unread ones read, follows back, and plays the clip a notification is about.
 */
class NotificationsViewModel(
    @JvmField val repository: NotificationsStore,
    @JvmField val api: ProfilesService,
    @JvmField val playback: MediaManager,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(HomeUiState(true, null, emptyList()))

    /** Clips the user opened from a notification, once they play. */
    @JvmField
    val events = MutableSharedFlow<LocalClipData>(extraBufferCapacity = 1)

    init {
        repository.alertsState
            .onEach { loadFollowStates(this, it) }
            .catch { handleException(this@NotificationsViewModel, it) }
            .launchIn(viewModelScope)
        viewModelScope.launch { repository.refresh() }
    }

    fun onNotificationClick(notification: NotificationsInner) {
        NotificationAction(1, notification, this).invoke()
    }

    /** Plays the clip a notification is about. */
    fun onClipLoaded(response: Response<GeneratedClipSSRSchema>) {
        val clip = response.body() ?: return
        val song = clip.toLocalClipData()
        playback.playSongList(listOf(song), song)
        events.tryEmit(song)
    }
}
