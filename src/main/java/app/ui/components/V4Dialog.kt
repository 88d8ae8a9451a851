package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.home.HomeUiState
import app.home.HomeViewModel
import app.home.ScreenComposables
import app.theme2.AppTheme

/** The home screen's promo dialog: its content over a card, with a button that dismisses it for good. */
@Composable
fun V4Dialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // Back presses and outside taps also call onDismiss, so every way out goes through the same
    // callback.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.background(AppTheme.colors.cardBackground, RoundedCornerShape(16.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
            // The button sits below the content and shares onDismiss, so the dialog itself never
            // decides whether it shows again.
            Button(onClick = onDismiss, modifier = Modifier.padding(top = 24.dp)) { Text("Got it") }
        }
    }
}

/** The V4 promo: the "V4 is here" art and text. */
@Composable
fun V4DialogContent(viewModel: HomeViewModel, uiState: State<HomeUiState>) {
    Box(contentAlignment = Alignment.Center) { ScreenComposables.promoLambda() }
}
