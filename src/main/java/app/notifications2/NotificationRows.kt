package app.notifications2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import androidx.compose.runtime.currentComposer
import datetime.TimeFormatter
import rows.NotificationRows
import shims.cast
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * One inbox row, as NotificationsListLambda calls it: the first commit's pieces of LazyItemRenderer's
 * notification rows put together (its kind 2 draws them once it builds): the message by type
 * (NotificationActionContent), the layout (NotificationRows.notificationRow), the content's image
 * (NotificationImageContent) or, for a new follower, the follow-back button.
 */
@Composable
fun NotificationCard(
    notification: NotificationsInner,
    onNotificationClick: (NotificationsInner) -> Unit,
    showGrouping: List<String>,
    uiState: HomeUiState?,
    viewModel: NotificationsViewModel?,
) {
    val kind = when (notification.notificationType) {
        "clip_comment" -> 0
        "comment_like" -> 1
        "comment_reply" -> 2
        "follow" -> 3
        "clip_like" -> 4
        else -> 5
    }
    val style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
    val open: (Any?) -> Unit = { onNotificationClick(notification) }
    val followBack: @Composable () -> Unit = { FollowBack(notification, uiState, viewModel) }
    val trailing: Any = if (kind == 3) followBack else NotificationImageContent(notification, 0)
    NotificationRows.notificationRow(
        null, notification.userProfiles?.map { it.avatarImageUrl } ?: emptyList<String?>(), { onNotificationClick(notification) },
        NotificationActionContent(style, notification, open, kind), TimeFormatter.formatRelativeTime(notification.updatedAt),
        trailing, currentComposer, 0,
    )
}

/** Follow back for a follower the user does not follow yet; a label once they do. */
@Composable
private fun FollowBack(notification: NotificationsInner, uiState: HomeUiState?, viewModel: NotificationsViewModel?) {
    val profiles = notification.userProfiles.orEmpty()
    val following = uiState?.entries?.firstOrNull { it.handle == profiles.firstOrNull()?.handle }?.isFollowing
    if (profiles.size == 1 && following != null) {
        if (following) {
            Text(text = stringResource(2131886780), modifier = Modifier.width(80.dp), color = AppTheme.colors.textSecondary)
        } else {
            Button(onClick = { NotificationAction(viewModel, notification).invoke() }, modifier = Modifier.width(80.dp).height(36.dp)) {
                NotificationComposables.followButtonContent.cast<@Composable () -> Unit>()()
            }
        }
    }
}

/** Asks to allow notifications; hidden for the rest of the visit once dismissed. */
@Composable
fun NotificationsBanner(navigator: ClickFactory, context: Context, bannerVisible: MutableState<Boolean>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).background(AppTheme.colors.cardBackground, RoundedCornerShape(8.dp)).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = stringResource(2131886781), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Row {
            Button(onClick = { navigator.openNotificationSettings(context) }) { Text(stringResource(2131886782)) }
            TextButton(onClick = { bannerVisible.value = true }) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}

/** Room below the last row, so the mini player does not cover it. */
@Composable
fun NotificationsListFooter() {
    Spacer(modifier = Modifier.height(160.dp))
}
