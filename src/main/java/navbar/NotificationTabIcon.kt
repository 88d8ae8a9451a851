package navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.home.HomeUiState
import app.home.ScreenComposables

/** The notifications tab's bell, with a dot while there are unread notifications. */
@Composable
fun NotificationTabIcon(scope: RowScope, state: State<HomeUiState>) {
    BadgedBox(badge = { if (state.value.hasUnreadNotifications) Badge() }) {
        ScreenComposables.notificationLambda()
    }
}
