package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow's current value as composition state, starting from its value now.
 */
@Composable
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()
