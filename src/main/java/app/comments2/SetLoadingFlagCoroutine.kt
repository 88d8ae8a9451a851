/*
 * Opens a bottom sheet from a coroutine launched by CommentActionLambda. It sets the visibility
 * state to true first, then suspends in show() until the sheet finishes animating or the coroutine
 * is cancelled.
 */
package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SetLoadingFlagCoroutine(
    private val sheetState: SheetState,
    private val isSheetVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isSheetVisible.value = true
        sheetState.show()
    }
}
