package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The settings easter screen (SettingsEasterScreenDestination, NavComposableLambda's other variant). The first
 * commit calls it but holds no body for it, so it is an empty page.
 */
object CommonScreen {
    @JvmStatic
    @Composable
    fun Content() {
        // The box only fills the screen; nothing is drawn in it.
        Box(Modifier.fillMaxSize())
    }
}
