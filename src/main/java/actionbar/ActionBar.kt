/*
 * Two callable objects serve the top bar with actions. ActionTitle draws the right-hand action's
 * label inside the bar's row. ActionBarRestart calls TopBarWithActions again with every argument
 * it captured when Compose restarts that group.
 */
package actionbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.ParcelAndComposeUtils
import lambdas.ComposableContent
import shims.Internals

// Pieces of ParcelAndComposeUtils.TopBarWithActions in compiled form.

/** The right-hand action's label: [title] as plain text. */
class ActionTitle(private val title: String, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Wrapping Text in a composable lambda lets it run with an explicit composer below.
        val ui: @Composable () -> Unit = { Text(title) }
        // A composable lambda's runtime type takes the composer and a changed-flags int, so this
        // call runs Text in the caller's composition with no flags set.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Recomposes TopBarWithActions with the same arguments. */
class ActionBarRestart(
    private val modifier: Modifier?, private val leftActionTitle: String, private val onLeftActionClick: () -> Unit,
    private val rightActionTitle: String, private val onRightActionClick: () -> Unit,
    private val topDisplayContent: ComposableContent, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * OR-ing 1 into the stored changed flags sets the force bit, so the restarted call recomposes
     * rather than skipping. updateChangedFlags then adapts the flags for the new invocation.
     */
    override fun invoke(composer: Composer, force: Int) = ParcelAndComposeUtils.TopBarWithActions(
        modifier, leftActionTitle, onLeftActionClick, rightActionTitle, onRightActionClick, topDisplayContent, composer,
        Internals.updateChangedFlags(changed or 1),
    )
}
