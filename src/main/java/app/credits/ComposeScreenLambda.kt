/*
 * Builds a composable lambda that draws the notifications icon and, when the home UI state reports
 * unread notifications, a small accent-colored circular dot next to it. The flag is read from the
 * MutableState while the lambda composes, so Compose recomposes it when the value changes.
 */
package app.credits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.HomeUiState
import app.theme.AppTheme

// The other factories of this file are in ComposeScreenLambdaLeftOutKinds.kt, out of the build.

/**
 * Notifications icon with a dot when there are unread notifications.
 */
fun notificationsIcon(
  rowScope: RowScope,
  uiState: MutableState<HomeUiState>,
): @Composable () -> Unit =
  {
    Icon(
      painter = painterResource(2131231524),
      contentDescription = "Notifications",
    )
    if (uiState.value.hasUnreadNotifications) {
      // align(Alignment.CenterVertically) is a RowScope extension, so the dot must be built inside
      // this scope and lines up only when the lambda runs as Row content.
      with(rowScope) {
        // Modifier order matters here: the 18 dp horizontal padding comes before size, so the box
        // takes 8 + 36 = 44 dp of width, but the background fills only the inner 8 dp circle.
        Box(
          Modifier
            .align(Alignment.CenterVertically)
            .padding(horizontal = 18.dp)
            .size(8.dp)
            .background(AppTheme.colors.accent, CircleShape)
        )
      }
    }
  }
