/*
 * A callable action whose kind picks the behaviour: 0 toggles dislike, 1 toggles like, and any
 * other value flips the public visibility of the current song. Each branch collects the service's
 * response flow in the view model's scope, so invoke returns at once and results are handled
 * later.
 */
package app.clip

import androidx.lifecycle.viewModelScope
import app.model.LocalClipData
import app.playback.SongFlagEvent
import constants.ReactionType
import com.calvazo.android.common_networking.remote.entities.ClipVisibilitySpec
import com.calvazo.android.common_networking.remote.entities.ReactionSpec
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ClipActions(private val viewModel: SongDetailViewModel, private val clipData : LocalClipData, private val kind : Int) :
    () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                // Toggle: a clip not already disliked gets DISLIKE, while an already disliked clip
                // sends null, which clears the reaction.
                val reaction =
                    if (clipData.reaction != ReactionType.DISLIKE) ReactionSpec.Reaction.DISLIKE else null
                viewModel.genService.UpdateReactionType(
                    clipData.clipId,
                    ReactionSpec(reaction),
                ).onEach { response ->
                    if (!response.isSuccessful) {
                        viewModel.setEffect {  }
                    } else {
                        // The ReactionType is looked up by the spec enum's name, so both enums
                        // must share constant names; a cleared reaction reports NOTHING.
                        viewModel.emitSongSearchEvent(clipData.clipId, if (reaction != null) ReactionType.valueOf(reaction.name) else ReactionType.NOTHING)
                    }
                }.catch {

                }.launchIn(viewModel.viewModelScope)
            }

            1 -> {

                val reaction =
                    if (clipData.reaction != ReactionType.LIKE) ReactionSpec.Reaction.LIKE else null
                viewModel.genService.UpdateReactionType(
                    clipData.clipId,
                    ReactionSpec(reaction),
                ).onEach { response ->
                    if (!response.isSuccessful) {
                        viewModel.setEffect {  }
                    } else {
                        viewModel.emitSongSearchEvent(clipData.clipId, if (reaction != null) ReactionType.valueOf(reaction.name) else ReactionType.NOTHING)
                    }
                }.catch {

                }.launchIn(viewModel.viewModelScope)
                // Only a newly set like runs RefreshContinuation, and it does not wait for the
                // reaction request to finish.
                if (reaction == ReactionSpec.Reaction.LIKE) {
                    viewModel.viewModelScope.launch {
                        RefreshContinuation(viewModel)
                    }
                }
            }

            else -> {
                // The inverse of the clip's current visibility is sent as the new value; for
                // example, isPublic true sends false.
                val previousVisibilityValue = (!clipData.isPublic)
                // The id comes from the UI state rather than clipData.clipId; with no current song
                // nothing is sent.
                viewModel.uiState.value.currentSongId?.let { id ->
                    viewModel.genService.setVisibility(id, ClipVisibilitySpec(previousVisibilityValue)).onEach {
                        if (it.isSuccessful) viewModel.mediaMetadataManager.itemFlagFlow.emit(SongFlagEvent(id, previousVisibilityValue))
                    }.catch {
                    }.launchIn(viewModel.viewModelScope)
                }
            }
        }
    }
}
