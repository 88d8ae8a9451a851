/*
 * Draws the notifications screen body inside the scaffold padding, hooked to a nested-scroll
 * connection. It picks one of three views from the UI state. While loading it shows a loading
 * indicator. For an empty list it shows an empty-inbox illustration with a title and description.
 * Otherwise it shows a LazyColumn filled by NotificationsListLambda. A null state or a null
 * notification list also shows the loading indicator.
 */
package app.notifications2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.theme.LoadingIndicator
import app.theme2.AppTheme
import com.calvazo.android.common_networking.remote.entities.NotificationsInner

@Composable
fun NotificationsScreenContent(
    nestedScrollConnection: NestedScrollConnection,
    uiState: HomeUiState?,
    hasMore: Boolean,
    navigator: ClickFactory,
    context: Context,
    onNotificationClick: (NotificationsInner) -> Unit,
    viewModel: NotificationsViewModel?,
    bannerVisible: MutableState<Boolean>,
    innerPadding: PaddingValues
) {
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        val hasNotifications = uiState?.notifications != null
        // Loading is checked first, so any existing list is hidden while isLoading is true.
        if (uiState != null && uiState.isLoading) {
            LoadingIndicator()
        } else if (hasNotifications) {
            val notifications = uiState?.notifications
            // This branch is reached only when hasNotifications is true, so it shows the empty
            // view for a list of size zero.
            if (notifications?.isEmpty() ?: true) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The null contentDescription marks the illustration as decorative for
                    // accessibility services.
                    Image(
                        painter = painterResource(2131231008),
                        contentDescription = null,
                        modifier = Modifier.width(228.dp).height(100.dp).padding(bottom = 8.dp)
                    )
                    Text(
                        text = stringResource(R.string.mobile_quickview_inbox_empty),
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.headline
                    )
                    Text(
                        text = stringResource(R.string.mobile_quickview_inbox_empty_description),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body
                    )
                }
            } else {
                // The list builder is recreated only when one of the listed keys changes.
                // bannerVisible is passed as the MutableState itself, so the lambda reads its
                // current value each time LazyColumn runs it. hasMore fills the showHeader slot,
                // so the banner can appear only when hasMore is false.
                val content = remember(hasMore, navigator, context, notifications, onNotificationClick, uiState, viewModel) {
                    NotificationsListLambda(
                        hasMore,
                        notifications,
                        bannerVisible,
                        navigator,
                        context,
                        onNotificationClick,
                        uiState,
                        viewModel
                    )
                }
                LazyColumn(modifier = Modifier.fillMaxSize(), content = content)
            }
        } else {
            // This covers no state at all, or a state that is not loading but has no notification
            // list yet. The indicator is shown instead of an empty inbox.
            LoadingIndicator()
        }
    }
}
