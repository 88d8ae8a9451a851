package app.notifications2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.playlist.ui2.LazyItemRenderer
import app.theme2.AppTheme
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
