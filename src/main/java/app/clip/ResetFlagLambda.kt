package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Hides the sheet, then clears the flag that keeps it shown. */
@OptIn(ExperimentalMaterial3Api::class)
class ResetFlagLambda(
    private val actionsConfig: SheetState,
    private val loose: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(offlineMode: CoroutineScope) {
        // The flag is cleared only after hide returns, so the sheet stays in composition while it
        // animates away; if hide throws, the flag stays set.
        actionsConfig.hide()
        loose.value = false
    }
}
