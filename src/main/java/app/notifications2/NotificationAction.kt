/*
 * Click handler for a notification card, with behaviour chosen by kind. Kind 0 follows back the
 * notification's first profile and at once sets that handle's follow state to true. Any other kind
 * fetches the referenced clip and hands it to the view model's onClipLoaded. Both paths launch
 * their network flow in the view model's scope and route errors to handleException. invoke returns
 * Unit right after launching and does not wait for the result.
 */
package app.notifications2

import androidx.lifecycle.viewModelScope
import com.calvazo.android.common_networking.remote.entities.FollowArtistProfileSpec
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationAction(
    val kind: Int,
    val notification: NotificationsInner,
    val viewModel: NotificationsViewModel?,
): () -> Any? {
    /** The follow-back button's form: follows back the notification's profile (kind 0). */
    constructor(viewModel: NotificationsViewModel?, notification: NotificationsInner) : this(0, notification, viewModel)

    override fun invoke(): Any? {
        if (this.kind == 0) {
            val notification = this.notification
            val viewModel = this.viewModel
            if (viewModel == null) {
                return Unit
            }

            val userProfiles = notification.userProfiles
            val it = userProfiles?.firstOrNull()
            val handle = it?.handle ?: ""

            (viewModel.api.followArtistProfile(FollowArtistProfileSpec(handle, false)))
                .catch { handleException(viewModel, it) }
                .launchIn(viewModel.viewModelScope)

            val state = viewModel.state

            // The compare-and-set loop rereads and retries whenever another update changes the
            // state between the read and the write, so no concurrent change is lost. Only entries
            // whose handle matches change: handle "ann" turns FollowState("ann", false) into
            // FollowState("ann", true). With no profile the handle is empty, so only entries with
            // an empty handle change.
            while (true) {
                val current = state.value
                val updatedFollowStates = current.followStates.map({ followState ->
                    if (followState.handle == handle) FollowState(followState.handle, true)
                    else followState
                })
                val updated = HomeUiState(current.isLoading, current.notifications, updatedFollowStates)

                if (state.compareAndSet(current, updated)) break
            }
            return Unit
        } else {
            // With no contentId or no view model there is nothing to load, so the click does
            // nothing.
            val contentId = this.notification.contentId
            if (contentId == null) {
                return Unit
            }

            val viewModel = this.viewModel
            if (viewModel == null) {
                return Unit
            }

            val clipFlow = viewModel.playback.clipsService.getClipById(contentId)
            val playedFlow = clipFlow.onEach { clip -> viewModel.onClipLoaded(clip) }
            val guardedFlow = playedFlow.catch { handleException(viewModel, it) }
            guardedFlow.launchIn(viewModel.viewModelScope)

            return Unit
        }
    }
}
