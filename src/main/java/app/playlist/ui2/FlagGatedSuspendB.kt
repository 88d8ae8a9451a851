package app.playlist.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as k2_2
import androidx.compose.runtime.MutableState as g0_2

/**
 * The flag is read once on entry; a later change has no effect on this call.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun FlagGatedSuspendB(
    owner: k2_2,
    enabledFlow: g0_2<Boolean>,
) {
    // Runs the action once, and only while the flag is set.
    if (enabledFlow.value) {
        owner.show()
    }
}
