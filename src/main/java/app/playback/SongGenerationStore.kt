package app.playback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Which of the user's clips are still being generated, shared by the screens. */
class SongGenerationStore {
    val state = MutableStateFlow(SongGenerationState())

    /** Adds clips that are generating; clips already known to be ready leave the list. */
    fun addGeneratingClips(clipIds: List<String>) {
        // distinct keeps first occurrences, so known ids keep their order and new ones follow; [a]
        // plus [b, a] gives [a, b].
        state.update { current ->
            current.copy(generatingClipIds = (current.generatingClipIds + clipIds).distinct().filter { it !in current.readyClipIds })
        }
    }
}

data class SongGenerationState(
    val generatingClipIds: List<String> = emptyList(),
    val readyClipIds: Set<String> = emptySet(),
) {
    fun isGenerating(): Boolean = generatingClipIds.isNotEmpty()
}
