package app.notifications2

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clip.ui.ClipUiUtils
import app.playlist.ui2.LazyItemRenderer
import com.calvazo.android.common_networking.remote.entities.NotificationsInner

/**
 * One inbox row, as NotificationsListLambda calls it: the first commit's notification row
 * (LazyItemRenderer's kind 2: the message by type, the avatars, the time, the content's image or,
 * for a new follower, the follow-back button, and the divider), drawn for this one notification.
 * A tap on the message or an avatar acts as a tap on the notification.
 */
@Composable
fun NotificationCard(
    notification: NotificationsInner,
    onNotificationClick: (NotificationsInner) -> Unit,
    showGrouping: List<String>,
    uiState: HomeUiState?,
    viewModel: NotificationsViewModel?,
) {
    val open: (Any?) -> Unit = { onNotificationClick(notification) }
    LazyItemRenderer(arrayListOf(notification), open, showGrouping, uiState, viewModel).invoke(null, 0, currentComposer, 0)
}

/**
 * Asks to allow notifications: the first commit's card (ClipUiUtils.renderCloseDialog); a tap on it
 * opens the app's notification settings, its close icon hides it for the rest of the visit.
 */
@Composable
fun NotificationsBanner(navigator: ClickFactory, context: Context, bannerVisible: MutableState<Boolean>) {
    ClipUiUtils.renderCloseDialog({ bannerVisible.value = true }, { navigator.openNotificationSettings(context) }, currentComposer, 0)
}

/** Room below the last row, so the mini player does not cover it. */
@Composable
fun NotificationsListFooter() {
    Spacer(modifier = Modifier.height(160.dp))
}
