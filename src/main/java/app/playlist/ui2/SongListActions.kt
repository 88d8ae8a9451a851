/*
 * Implements the playlist screen's song callbacks as one Function1 whose kind picks the action:
 * updating a song, deleting it, setting the snackbar message, or sending a remove_by_id request
 * through playlistService. The local actions change viewModel.uiState through update, and for
 * songs they mirror the change in mediaManager. invoke always returns Unit.
 */
package app.playlist.ui2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.catch
import app.model.LocalClipData
import constants.MediaType
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.PlaylistRemoveClipsByIdMetadata
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateClipsSpec
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

class SongListActions(
    val viewModel: PlaylistViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val updated = p1 as SongListData
                // Every entry with the same id is replaced. If none matches, the list stays as it
                // was, but mediaManager.replaceClip is still called.
                viewModel.uiState.update { current ->
                    current.copy(
                        songListData = current.songListData.map {
                            if (it.id == updated.id) updated else it
                        }
                    )
                }
                val clipData = LocalClipData(
                    clipId = updated.id,
                    mediaType = MediaType.AUDIO,
                    mediaUrl = updated.mediaUrl,
                    artistName = updated.artistName,
                    artistUserId = updated.artistUserId,
                    handle = updated.handle,
                    artistAvatarUrl = updated.artistAvatarUrl,
                    nowPlayingTitle = updated.title,
                    albumImageUrl = updated.displayImageUrl,
                    isPublic = updated.isPublic,
                    reaction = updated.reaction,
                    prompt = updated.prompt,
                    gptPrompt = updated.gptPrompt,
                    tags = updated.tags,
                    status = updated.status,
                    commentCount = updated.commentCount,
                    upvoteCount = updated.upvoteCount,
                )
                viewModel.mediaManager.replaceClip(clipData, clipData.copy(nowPlayingTitle = updated.title))
            }
            1 -> {
                val deleted = p1 as SongListData
                viewModel.uiState.update { current ->
                    val match = current.songListData.first { it.id == deleted.id }
                    current.copy(songListData = current.songListData - match, deletedSong = match)
                }
                viewModel.mediaManager.removeClip(deleted.id)
            }
            2 -> {
                // Any argument that is not a String fails the cast inside the update block.
                viewModel.uiState.update { it.copy(snackBarMessage = p1 as String) }
            }
            else -> {
                val song = p1 as SongListData
                // A null playlistId is sent as an empty string instead of skipping the request.
                val playlistId = viewModel.playlistId ?: ""
                val spec = PlaylistUpdateClipsSpec(
                    playlistId,
                    "remove_by_id",
                    PlaylistRemoveClipsByIdMetadata(
                        listOf(song.id)
                    ),
                )
                val flow = viewModel.playlistService.updatePlaylistClips(spec)
                val callback = RemoveSongContinuation(viewModel, song, null)
                // The response flow is chained into RemoveSongContinuation, and errors go to
                // CoroutineExceptionLogger, all tied to the view model's scope.
                val flatMapped = flow.mapLatest(callback)
                val errorHandler = CoroutineExceptionLogger(viewModel)
                // launchIn starts collection at once and returns a Job that is not kept. As a
                // result, invoke returns before the request completes, and the work is cancelled
                // along with viewModelScope.
                flatMapped.catch(errorHandler).launchIn(viewModel.viewModelScope)
            }
        }
        return Unit
    }
}
