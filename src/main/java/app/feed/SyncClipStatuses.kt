/*
 * Splits a feed response's clips by status into generating and ready ids, records them in the
 * generation state manager, then mirrors their counts in the UI state.
 */
package app.feed

import com.calvazo.android.common_networking.remote.feed.GetFeedV2ResponseEntity
import kotlinx.coroutines.flow.update
import retrofit2.Response

suspend fun SyncClipStatuses(
    response: Response<GetFeedV2ResponseEntity>?,
    viewModel: MySongsViewModel
) {
    val generationManager = viewModel.songGenerationStateManager
    // With no response, addGeneratingClips gets an empty list and the UI counts are left
    // unchanged.
    if (response == null) {
        generationManager.addGeneratingClips(emptyList())
        return
    }

    val clips = response.body()?.clips
    val generatingClips = clips?.filter { it.status == "queued" || it.status == "submitted" }
    val readyClips = clips?.filter { it.status == "complete" || it.status == "streaming" }

    // Ready ids are added to those from earlier calls, not replaced.
    generationManager.state.update { state ->
        state.copy(readyClipIds = state.readyClipIds + readyClips?.map { it.id }.orEmpty())
    }

    generationManager.addGeneratingClips(
        generatingClips?.map { it.id }.orEmpty()
    )

    viewModel.uiState.update { state ->
        state.copy(
            numberOfGeneratingSongs = generatingClips?.size ?: 0,
            numberOfReadySongs = generationManager.state.value.readyClipIds.size
        )
    }
}
