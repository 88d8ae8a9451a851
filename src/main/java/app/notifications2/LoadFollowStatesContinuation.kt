/*
 * Applies a loaded notifications payload in three steps. It derives follow-button states from
 * follow notifications that have exactly one profile. It then publishes those states with the list
 * and clears the loading flag. Last, it asks the repository to mark the unread notifications as
 * read.
 */
package app.notifications2

import app.notifications.InAppNotificationsState
import kotlinx.coroutines.flow.update

internal suspend fun loadFollowStates(viewModel: NotificationsViewModel, data: InAppNotificationsState) {
    val notifications = data.notifications
    val followStates = notifications
        ?.filter { it.notificationType == "follow" && it.userProfiles?.size == 1 }
        ?.map { notification ->
            val handle = notification.userProfiles?.firstOrNull()?.handle.orEmpty()
            FollowState(handle, notification.userProfiles?.firstOrNull()?.isFollowing)
        }
        .orEmpty()

    viewModel.state.update { uiState ->
        uiState.copy(isLoading = false, notifications = notifications, followStates = followStates)
    }

    // isRead == false skips null, so notifications whose read status is unknown are not marked.
    val unreadIDs = notifications
        ?.filter { it.isRead == false }
        ?.map { it.id }

    if (unreadIDs != null && unreadIDs.isNotEmpty()) {
        viewModel.repository.markRead(unreadIDs)
    }
}
