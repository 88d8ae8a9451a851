package app.credits

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * ComposeScreenLambda's screen slots R8 merged into one class, as callers draw them (kind, first, second); the
 * factories of ComposeScreenLambda.kt are the first commit's bodies. 12: the library search's snackbar host
 * ([first]).
 */
@Composable
fun ComposeScreenLambda(kind: Int, first: Any?, second: Any?) {
    // Only kind 12 is drawn, and first must be a SnackbarHostState or the cast throws. Any other
    // kind throws IllegalStateException.
    when (kind) {
        12 -> SnackbarHost(first as SnackbarHostState)
        else -> error("ComposeScreenLambda kind $kind")
    }
}
