package ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.appColors

/** The progress spinner shown over a screen while it waits. */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier) {
    // The colour comes from the app theme's local, not from Material's indicator default.
    CircularProgressIndicator(modifier = modifier, color = appColors.indicatorColor)
}
