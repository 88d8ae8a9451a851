package app.comments2

import H0.k2_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetLoadingFlagCoroutine(
    private val sheetState: k2_2,
    private val isSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isSheetVisible.value = true
        sheetState.e()
    }
}
