package app.flow2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ThemeDefaults
import com.calvazo.android.R

/**
 * The start-up splash drawn over the root graph: the app's name on the page colour, with [content]
 * below it. A tap retries the session restore.
 */
@Composable
fun SplashScreen(onRetry: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeDefaults.colors.background)
            .clickable(onClick = onRetry),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.app_name),
                style = ThemeDefaults.typography.largeHeadline,
                color = ThemeDefaults.colors.textPrimary,
            )
            Spacer(Modifier.height(24.dp))
            content()
        }
    }
}

/**
 * A spinner while the app loads, or the load error when there is one.
 */
@Composable
fun LoadingOverlay(state: AppViewModel.UiState) {
    val error = state.loadErrorMessage
    if (error != null) {
        Text(
            text = error,
            style = ThemeDefaults.typography.body,
            color = ThemeDefaults.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    } else {
        CircularProgressIndicator(color = ThemeDefaults.colors.indicatorColor)
    }
}
