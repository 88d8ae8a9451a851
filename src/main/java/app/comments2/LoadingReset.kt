package app.comments2

import H0.k2_2
import androidx.compose.runtime.MutableState

internal class LoadingReset(
    private val repository: CommentViewModel,
    private val onComplete: k2_2,
    private val isLoading: MutableState<Boolean>
) {
    public suspend fun run() {
        repository.setErrorMessage(null)
        onComplete.b()
        // Loading is cleared last, after the error and onComplete.b() have run.
        isLoading.value = false
    }
}
