/*
 * Rebuilds one ParcelAndComposeUtils.DismissibleDialogContent call as a (Composer, Int) callback
 * from the arguments captured at construction.
 */
package dialogrestarts

import androidx.compose.runtime.Composer
import app.playlist.PlaylistViewModel
import app.ui.compose.ConnectivityChecker
import app.util.ParcelAndComposeUtils
import shims.Internals

/** Recomposes ParcelAndComposeUtils.DismissibleDialogContent (the add-to-playlist sheet) with the same arguments. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DialogRestart(
    private val viewModel: PlaylistViewModel?, private val playlistId: String?, private val onDismiss: () -> Unit,
    private val sheetState: ConnectivityChecker, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int and kind are unused; bit 0 is set on the captured changed flags before
     * Internals.updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) = ParcelAndComposeUtils.DismissibleDialogContent(
        viewModel, playlistId, onDismiss, sheetState, composer, Internals.updateChangedFlags(changed or 1),
    )
}
