package app.paywall

// The credits gauge and the loading overlay that PlanScreen.kt names and no first-commit file holds (written from that
// caller); its plan pages are the first commit's SubscriptionPagerLambda kind 0.

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/** The share of this month's credits left, as a ring around the count. */
@Composable
fun CreditsGauge(modifier: Modifier, progress: Float, text: String, label: String) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Progress is clamped to 0..1, so a value of 1.3 draws a full ring and a negative one
        // draws an empty ring.
        CircularProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxSize(), strokeWidth = 8.dp)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, style = AppTheme.typography.headline)
            Text(label, style = AppTheme.typography.body)
        }
    }
}

/**
 * A spinner centred over its whole parent. It has no dismiss handling of its own, so the caller
 * removes it by not composing it.
 */
@Composable
fun LoadingDialog() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
