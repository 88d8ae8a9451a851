package settingsui

import androidx.compose.runtime.Composer
import app.ui.util2.ComposeHelpers
import shims.Internals

/** The restart block of ComposeHelpers.SettingsContent: composes it again with the same arguments. */
class SettingsRestart(private val modifier: androidx.compose.ui.Modifier?, private val value: Boolean?, private val changed: Int,
                      private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Bit 0 of changed forces the composition to run; updateChangedFlags then adapts the remaining
     * flags for the restart. The kind field takes no part in it.
     */
    override fun invoke(composer: Composer, unused: Int) =
        ComposeHelpers.SettingsContent(modifier, value, composer, Internals.updateChangedFlags(changed or 1))
}
