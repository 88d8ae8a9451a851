package splashui

import androidx.compose.runtime.Composer
import app.ui.util2.ComposeHelpers
import shims.Internals

/** The restart block of ComposeHelpers.SplashScreen: composes it again with the same modifier. */
class SplashRestart(private val modifier: androidx.compose.ui.Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Bit 0 forces the splash screen to compose again with the same modifier.
     */
    override fun invoke(composer: Composer, unused: Int) =
        ComposeHelpers.SplashScreen(modifier, composer, Internals.updateChangedFlags(changed or 1))
}
