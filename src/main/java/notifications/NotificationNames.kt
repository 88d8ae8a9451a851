package notifications

import app.notifications2.HomeUiState
import app.notifications2.NotificationActionContent
import app.notifications2.NotificationImageContent
import app.notifications2.NotificationsViewModel

// The inbox's classes under the names LazyItemRenderer's notification rows (kind 2) call them by.

/** What the follow-back button reads: the inbox state with each follower's follow state. */
typealias FollowActions = HomeUiState?

/** What the rows act through: the inbox's view model. */
typealias NotificationActions = NotificationsViewModel?

/** A row's message by notification type (the first commit's NotificationActionContent). */
typealias NotificationTextContent = NotificationActionContent

/** A row's trailing image of the song or playlist (the first commit's NotificationImageContent). */
typealias NotificationTrailingContent = NotificationImageContent

/** A tap on a row's avatar: opens the profile of [handle] ([kind] tells the notification types apart). */
class OpenProfileAction(private val kind: Int, private val handle: String?, private val onOpenProfile: Function1<*, *>) : () -> Unit {
    /**
     * The handle is passed as it is, null included; the cast checks only that onOpenProfile takes
     * one argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onOpenProfile as (Any?) -> Any?).invoke(handle)
    }
}
