/*
 * Draws the notifications tab icon inside a BadgedBox.
 */
package navbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.home.HomeUiState
import app.home.ScreenComposables

/** The notifications tab's bell, with a dot while there are unread notifications. */
@Composable
fun NotificationTabIcon(scope: RowScope, state: State<HomeUiState>) {
    // state.value is read inside the badge lambda, so the dot shows or hides as HomeUiState
    // changes. The semantics label gives screen readers text for an otherwise silent dot.
    BadgedBox(badge = { if (state.value.hasUnreadNotifications) Badge(Modifier.semantics { contentDescription = "Unread notifications" }) }) {
        // The bell content comes from ScreenComposables.notificationLambda.
        ScreenComposables.notificationLambda()
    }
}
