package datastore

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.flow2.AppEvent
import app.ui.util2.ComposeHelpers
import compose.ComposeViewModel

/** The splash destination's screen. */
object DataStoreReader {
    /** The splash (ComposeHelpers.SplashScreen) while [viewModel] restores the session; its verdict goes to [onEvent]. */
    @JvmStatic
    @Composable
    fun render(viewModel: ComposeViewModel, onEvent: (AppEvent) -> Unit) {
        // This is keyed on viewModel, so a new view model restarts collection; leaving composition
        // cancels it and later events are not delivered.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { onEvent(it) }
        }
        ComposeHelpers.SplashScreen(Modifier.fillMaxSize(), currentComposer, 0)
    }
}
