/*
 * Renames a clip on the server and applies the answer locally. renameSong starts the request flow
 * in the view model's scope, and each response reaches updateClipTitleJob. When the server reports
 * no error and a changed title, updateClipTitleJob emits a renamed event, swaps the clip in the
 * media manager and stores the renamed song in subscriptionInfoState. Exceptions from the request
 * or the handler go to reportCaughtException.
 */
package songlist

import androidx.lifecycle.viewModelScope
import app.model.LocalClipData
import constants.MediaType
import app.model.SongListData
import app.playback.MediaManager
import retrofit2.Response
import com.calvazo.android.common_networking.remote.gen.ClipEditMetadataResponse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private suspend fun SongListViewModel.updateClipTitleJob(
    existing: SongListData,
    result: Response<ClipEditMetadataResponse>,
) {
    if (result.isSuccessful) {
        when (val body = result.body()) {
            // An empty body on a successful response changes nothing.
            null -> {}
            else -> {
                // Only a null errorType counts as success. Both named error types, and any other
                // string, leave all state unchanged.
                when (body.errorType) {
                    "title_too_long" -> {
                    }

                    "text_moderation_error" -> {
                    }

                    null -> {
                        // An unchanged title skips the event, the player swap and the state write.
                        // For example, renaming "Intro" to "Intro" does nothing.
                        if (existing.title != body.title) {
                            val updatedEntity = existing.copy(title = body.title)
                            viewModelScope.launch {
                                emitUpdatedStateJob(updatedEntity)
                            }

                            // replace the clip held by the playback controller with the renamed one
                            val existingClipData = LocalClipData(
                                clipId = existing.id,
                                mediaType = MediaType.AUDIO,
                                mediaUrl = existing.mediaUrl,
                                artistName = existing.artistName,
                                artistUserId = existing.artistUserId,
                                handle = existing.handle,
                                artistAvatarUrl = existing.artistAvatarUrl,
                                nowPlayingTitle = existing.title,
                                albumImageUrl = existing.displayImageUrl,
                                isPublic = existing.isPublic,
                                reaction = existing.reaction,
                                prompt = existing.prompt,
                                gptPrompt = existing.gptPrompt,
                                tags = existing.tags,
                                status = existing.status,
                                commentCount = existing.commentCount,
                                upvoteCount = existing.upvoteCount
                            )
                            // The old value keeps the previous title. The new one differs only in
                            // nowPlayingTitle, so both carry the same clip id, media URL and
                            // artist fields.
                            val updatedClipData =
                                existingClipData.copy(nowPlayingTitle = body.title)
                            (mediaManager as MediaManager).replaceClip(
                                existingClipData,
                                updatedClipData
                            )

                            // update rewrites the state atomically and keeps its other fields. The
                            // event above runs in its own coroutine, so it may be emitted before
                            // or after this write.
                            subscriptionInfoState.update { it.copy(currentlyEditedSong = updatedEntity) }
                        }
                    }
                }
            }
        }
    }
}

/** Asks the server to give [existing] the title [title]; its answer goes through [updateClipTitleJob]. */
fun SongListViewModel.renameSong(existing: SongListData, title: String) {
    // Responses are handled one at a time in a single collector. Because catch sits after onEach,
    // it also receives exceptions thrown by updateClipTitleJob, and any exception ends the flow.
    genService.setMetadata(existing.id, com.calvazo.android.common_networking.remote.entities.ClipMetadataSpec(title))
        .onEach { updateClipTitleJob(existing, it) }
        .catch { reportCaughtException(this@renameSong, it) }
        .launchIn(viewModelScope)
}
