package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as state, collected while the screen's lifecycle is at least started. */
@Composable
fun <T> StateFlow<T>.collectWithLifecycle(): State<T> = collectAsStateWithLifecycle()
