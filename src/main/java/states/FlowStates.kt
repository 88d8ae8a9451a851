/*
 * Collects a StateFlow as Compose State for callers that hold an explicit composer.
 */
package states

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import shims.Composables

/** StateFlow.collectAsState() in compiled form. */
object FlowStates {
    /**
     * Passes the flow and composer straight to Composables.collectAsState.
     */
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = Composables.collectAsState(flow, composer)
}
