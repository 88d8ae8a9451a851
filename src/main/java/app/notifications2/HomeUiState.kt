package app.notifications2

import com.calvazo.android.common_networking.remote.entities.NotificationsInner

/** The inbox: the notifications once loaded, and whether the user follows back each follower. */
data class HomeUiState(
    val isLoading: Boolean,
    val notifications: List<NotificationsInner>?,
    val followStates: List<FollowState>,
) {
    /** The follow states as the follow-back button reads them. */
    val entries: List<FollowState> get() = followStates
}

/** Whether the user follows the profile with this handle (null: not known). */
data class FollowState(val handle: String, val isFollowing: Boolean?)
