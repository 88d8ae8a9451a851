package app.flow2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.ThemeDefaults
import app.ui.util2.ComposeHelpers

/**
 * The start-up overlay over the root graph: the splash (ComposeHelpers.SplashScreen) with [content]
 * below its logo. A tap retries the session restore.
 */
@Composable
fun SplashScreen(onRetry: () -> Unit, content: @Composable () -> Unit) {
    // The click covers the whole overlay, so a tap anywhere on it retries.
    Box(modifier = Modifier.fillMaxSize().clickable(onClick = onRetry)) {
        // The splash is drawn first, so content lies on top of it.
        ComposeHelpers.SplashScreen(Modifier.fillMaxSize(), currentComposer, 0)
        // content sits centred 96 dp above the bottom edge.
        Box(Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp)) {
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
    // An error replaces the spinner, so the two are never shown together.
    if (error != null) {
        Text(
            text = error,
            style = ThemeDefaults.typography.body,
            color = ThemeDefaults.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
    } else {
        // Shown only while there is no load error.
        CircularProgressIndicator(color = ThemeDefaults.colors.indicatorColor)
    }
}
