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
import coil3.compose.AsyncImage
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * One inbox row: who did it, what they did (with the song or playlist title), how long ago; a
 * follow-back button for a new follower, otherwise the content's image. Tapping opens the content.
 */
@Composable
fun NotificationCard(
    notification: NotificationsInner,
    onNotificationClick: (NotificationsInner) -> Unit,
    showGrouping: List<String>,
    uiState: HomeUiState?,
    viewModel: NotificationsViewModel?,
) {
    val profiles = notification.userProfiles.orEmpty()
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onNotificationClick(notification) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = profiles.firstOrNull()?.avatarImageUrl,
            contentDescription = null,
            modifier = Modifier.size(40.dp).clip(CircleShape),
            placeholder = ColorPainter(AppTheme.colors.placeholder),
            contentScale = ContentScale.Crop,
        )
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(text = notificationMessage(notification), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Text(text = ago(notification.updatedAt), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
        val following = uiState?.followStates?.firstOrNull { it.handle == profiles.firstOrNull()?.handle }?.isFollowing
        if (notification.notificationType == "follow" && profiles.size == 1 && following != null) {
            if (following) {
                Text(text = stringResource(2131886780), modifier = Modifier.width(80.dp), color = AppTheme.colors.textSecondary)
            } else {
                Button(onClick = { NotificationAction(0, notification, viewModel).invoke() }, modifier = Modifier.width(80.dp).height(36.dp)) {
                    Text(text = stringResource(2131886780), style = AppTheme.typography.smallTrackName)
                }
            }
        } else if (notification.contentImageUrl != null) {
            AsyncImage(
                model = notification.contentImageUrl,
                contentDescription = null,
                modifier = Modifier.height(56.dp).width(44.dp).clip(RoundedCornerShape(4.dp)),
                placeholder = ColorPainter(AppTheme.colors.placeholder),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** "Ann and Bob liked your song "Title"" and the like, by notification type. */
@Composable
private fun notificationMessage(notification: NotificationsInner): String {
    val names = notification.userProfiles?.let { formatNames(it.map { p -> p.displayName ?: p.handle }) }
    val one = notification.userProfiles?.size == 1
    val title = notification.contentTitle?.let { " \"$it\"" } ?: ""
    val action = when (notification.notificationType) {
        "clip_like" -> stringResource(2131886783) + title
        "follow" -> stringResource(2131886786)
        "comment_like" -> stringResource(2131886787)
        "comment_reply" -> stringResource(2131886788)
        "playlist_like" -> stringResource(if (one) 2131886785 else 2131886784) + title
        else -> stringResource(if (one) 2131886790 else 2131886789) + title
    }
    return listOfNotNull(names, action).joinToString(" ")
}

/** One name, "A and B", or "A, B and 3 others". */
internal fun formatNames(names: List<String>): String = when {
    names.size <= 1 -> names.firstOrNull().orEmpty()
    names.size == 2 -> "${names[0]} and ${names[1]}"
    else -> "${names[0]}, ${names[1]} and ${names.size - 2} others"
}

private fun ago(updatedAt: String): String {
    val minutes = runCatching { ChronoUnit.MINUTES.between(Instant.parse(updatedAt), Instant.now()) }.getOrDefault(0L)
    return when {
        minutes < 1 -> "now"
        minutes < 60 -> "${minutes}m"
        minutes < 60 * 24 -> "${minutes / 60}h"
        else -> "${minutes / (60 * 24)}d"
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
