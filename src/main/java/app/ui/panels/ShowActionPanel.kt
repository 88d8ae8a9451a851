package app.ui.panels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ResourceIconButton
import shims.cast

/** The app's icon button (a drawable resource) in compiled form, under the name PlaylistScreenLambda uses. */
object ShowActionPanel {
    @JvmStatic fun iconButton(modifier: Modifier?, iconRes: Int, contentDescription: String, onClick: () -> Unit, unused1: Any?, unused2: Any?,
                              unused3: Any?, composer: Composer, changed: Int, default: Int) {
        // A null modifier falls back to the plain Modifier.
        val ui: @Composable () -> Unit = { ResourceIconButton(modifier ?: Modifier, iconRes, contentDescription, onClick) }
        // Only the composer is forwarded. The changed and default bits and the three unused
        // arguments are dropped, and 0 is passed instead.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
