package app.discover

import app.playback.SongGenerationState
import kotlinx.coroutines.flow.update

/**
 * Mirrors whether any of the user's songs is still generating.
 */
class JwtContinuation(val viewModel: DiscoverViewModel) : suspend (SongGenerationState) -> Unit {
    override suspend fun invoke(state: SongGenerationState) {
        // update applies the copy atomically, so changes made by other streams at the same time
        // are kept.
        viewModel.uiState.update { it.copy(isSongGenerating = state.isGenerating()) }
    }
}
