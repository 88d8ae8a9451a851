package app.notifications2

import com.calvazo.android.common_networking.remote.entities.NotificationsInner

/** The inbox state as the follow-back button reads it (`entries`: each follower's follow state). */
typealias NotificationsHolder = HomeUiState

/**
 * A tap on a row's message ([kind] tells the notification types apart): hands the first profile's
 * handle to [onClick], as a tap on the avatar does.
 */
class NotificationClickAction(
    private val notification: NotificationsInner,
    private val onClick: Function1<*, *>,
    private val kind: Int,
) : (Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Int) {
        (onClick as (Any?) -> Any?).invoke(notification.userProfiles?.firstOrNull()?.handle)
    }
}

/**
 * The follow-back button's label (a (Composer, Int) composable) as the button's RowScope content,
 * which ScreenComposables' follow-back button hands it as.
 */
class RowScopeContent(private val content: Function2<*, *, *>) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (content as (Any?, Any?) -> Any?).invoke(composer, 0)
}
