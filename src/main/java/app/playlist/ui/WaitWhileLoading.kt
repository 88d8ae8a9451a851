/*
 * Hides the sheet held in playbackRepository, but only while isLoading is true. Otherwise it does
 * nothing.
 */
package app.playlist.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class WaitWhileLoading(playbackRepository: SheetState, isLoading: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    private var playbackRepository = playbackRepository
    private var isLoading = isLoading

    override suspend fun invoke(scope: CoroutineScope) {
        if (isLoading.value) {
            // hide suspends until the sheet's hide animation finishes, so invoke returns only
            // afterwards.
            playbackRepository.hide()
        }
    }
}
