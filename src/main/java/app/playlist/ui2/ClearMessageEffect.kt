package app.playlist.ui2

import H0.K2_2
import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.update

/**
 * A null state or an empty message does nothing.
 */
suspend fun ClearMessageEffect(
    uiState: PlaylistUiState?,
    messageSink: SnackbarHostState,
    viewModel: PlaylistViewModel,
) {
    if (uiState == null) return
    val msg = uiState.snackBarMessage
    if (msg != null && msg.length > 0) {
        // Shows the message with the host's default options and waits until it is gone.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            K2_2.b(messageSink, msg, null, continuation, 14)
        }
        // The message is cleared only after it has been shown, so the same text is not shown
        // twice.
        viewModel.uiState.update { it.copy(snackBarMessage = "") }
    }
}
