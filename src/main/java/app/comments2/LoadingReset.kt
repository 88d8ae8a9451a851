/*
 * Finishes a report flow in three steps: it clears the selected report target, hides the sheet,
 * then clears the loading flag.
 */
package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal class LoadingReset(
    private val repository: CommentViewModel,
    private val onComplete: SheetState,
    private val isLoading: MutableState<Boolean>
) {
    public suspend fun run() {
        repository.setSelectedCommentToReport(null)
        onComplete.hide()
        // hide is a suspending call, so the flag drops only after it returns.
        isLoading.value = false
    }
}
