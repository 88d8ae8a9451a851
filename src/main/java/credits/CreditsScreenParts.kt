package credits

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.credits.CreditsScreenContent
import app.credits.CreditsSlots
import app.credits.CreditsUiState
import app.credits.CreditsViewModel
import app.credits.clearTitleContinuation
import app.util.ParcelAndComposeUtils
import kotlinx.coroutines.CoroutineScope

// The credits screen's pieces as app.util.ParcelAndComposeUtils.SectionContent passes them around
// in compiled form: each one runs its content on the composer it is handed.

/** The screen's body inside the scaffold. */
class CreditsBody(
    private val onClose: (() -> Unit)?,
    private val state: CreditsUiState?,
    private val viewModel: CreditsViewModel?,
    private val context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // With no view model the body draws nothing; a null onClose becomes a no-op and state is
        // passed on even when null.
        val content: @Composable () -> Unit = { viewModel?.let { CreditsScreenContent(onClose ?: {}, state, it, context)(padding) } }
        // The lambda runs through its (Composer, Int) form on the composer handed in, with 0
        // rather than the caller's changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The scaffold's snack bar host; [kind] 0 is the only one. */
class SnackbarHostLambda(private val kind: Int, private val host: SnackbarHostState, private val viewModel: CreditsViewModel?) :
    (Composer, Int) -> Unit {
    /**
     * kind and viewModel are never read, so every instance shows the same host.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { SnackbarHost(host) { CreditsSlots.snackbarHostContent(it) } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Shows the pending snack bar message, then clears it. */
class MessageEffect(
    private val state: CreditsUiState?,
    private val host: SnackbarHostState,
    private val viewModel: CreditsViewModel?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This does nothing when viewModel is null; a null state is passed on as is.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel?.let { clearTitleContinuation(state, host, it) }
    }
}

/** Composes the credits screen again with the same arguments. */
class CreditsRestart(
    private val viewModel: CreditsViewModel?,
    private val onClose: (() -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Bit 0 of the stored flags is set, the int handed in is ignored, and kind is not passed on.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ParcelAndComposeUtils.SectionContent(viewModel, onClose, composer, shims.Internals.updateChangedFlags(changed or 1), defaults)
    }
}
