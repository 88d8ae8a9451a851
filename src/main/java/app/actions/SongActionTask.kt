/*
 * Runs one of twelve UI actions from a single callback, with kind choosing the branch and source
 * and payload cast to what that branch expects. Song-list branches rebuild a track list from the
 * owning view model's current state, pick the chosen song by media URL and hand both to a player.
 * Other branches forward a value to a stored lambda, update state, or launch a playlist or
 * comment-reply flow in the view model's scope without waiting. A mismatched cast throws only when
 * the callback runs.
 */
package app.actions

import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.viewModelScope
import app.clip.ui.toPlayableTrack
import app.comments.CommentListItemState
import app.comments2.CommentErrorHandler
import app.comments2.CommentRepliesCollector
import app.comments2.CommentRepliesFlowBuilder
import app.comments2.CommentViewModel
import app.credits.CreditsViewModel
import app.feed.MySongsViewModel
import constants.MediaType
import app.model.LocalClipData
import app.model.SongListData
import app.playlist.PlaylistViewModel as AddToPlaylistViewModel
import app.playlist.ErrorHandlerCoroutine
import app.playlist.PlaylistAddClipsContinuation
import app.playlist.PlaylistRemoveClipsContinuation
import app.playlist.ui.SearchViewModel
import app.playlist.ui2.PlaylistViewModel
import app.share.SharePlatform
import app.songs.OfflineViewModel
import com.revenuecat.purchases.Package
import com.calvazo.android.common_networking.remote.entities.PlaylistAddClipsMetadata
import com.calvazo.android.common_networking.remote.entities.PlaylistRemoveClipsByIdMetadata
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.common_networking.remote.entities.PlaylistUpdateClipsSpec
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * Callback that runs one of several song, playlist and comment actions, chosen by [kind].
 */
class SongActionTask(
    val kind: Int,
    val source: Any?,
    val payload: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A null source makes this branch a no-op, but a non-null source of another type
                // still throws on the cast.
                val ownerProfile = source as ProfileViewModel? ?: return Unit

                val song = payload as SongListData

                val tracks = ownerProfile.uiState.value.clips.map { it.toPlayableTrack() }

                // first throws NoSuchElementException when no rebuilt track shares the song's
                // media URL; with duplicate URLs the earliest match is played.
                val target = tracks.first { it.mediaUrl == song.mediaUrl }

                ownerProfile.mediaManager.playSongList(tracks, target)
                return Unit
            }
            1 -> {
                val creditsViewModel = source as CreditsViewModel? ?: return Unit

                val selected = payload as Package

                // update retries the copy until the state swap succeeds, so a concurrent change to
                // other fields is not lost.
                creditsViewModel.uiState.update {
                    it.copy(selectedCreditPackage = selected)
                }
                return Unit
            }
            2 -> {

                val song = payload as SongListData

                // Unlike branch 0 this cast is non-nullable, so a null source throws here instead
                // of returning.
                val searchViewModel = source as SearchViewModel

                val tracks = searchViewModel.uiState.value.songResults.map { it.toPlayableTrack() }
                val target = tracks.first { it.mediaUrl == song.mediaUrl }

                searchViewModel.mediaManager.playSongList(tracks, target)
                return Unit
            }
            3 -> {

                val song = payload as SongListData
                // The stored lambda receives the song's handle; branch 9 does the same for
                // playlist clips.
                val openProfile = source as (String) -> Unit

                openProfile(song.handle)
                return Unit
            }
            4 -> {

                val platform = payload as SharePlatform

                val shareAction = source as (String) -> Unit

                shareAction(platform.platformCode)
                return Unit
            }
            5 -> {

                val clip = payload as SongListData

                // The payload cast above runs first, so even with a null source the payload must
                // be a SongListData.
                val playlistSource = source as PlaylistViewModel?

                playlistSource?.incrementPlayCount(clip.id)
                // The play count is incremented before playback starts; a null source skips both
                // calls.
                playlistSource?.playClip(clip.id)
                return Unit
            }
            6 -> {

                val state = payload as MutableFloatState
                val seek = source as (Float) -> Unit
                // The float is read when the callback runs, so a state moved to 0.75 after
                // construction seeks to 0.75.
                seek(state.floatValue)
                return Unit
            }
            7 -> {
                val schema = payload as PlaylistSchema

                val target = source as AddToPlaylistViewModel

                // A missing map entry counts as false, so a playlist absent from the map gets an
                // add request rather than a remove.
                val isInPlaylist =
                    target.uiState.value.playlistHasClipMap[schema.id] == true

                val playlistService = target.playlistService

                // Acts as a toggle: present clips are removed by id, absent ones added, and
                // nothing happens when clipId is null.
                if (isInPlaylist) {
                    if (target.clipId != null) {
                        val metadata = listOf(target.clipId ?: "")

                        // The last argument of the error handler selects its variant.
                        playlistService
                            .updatePlaylistClips(
                                PlaylistUpdateClipsSpec(
                                    schema.id,
                                    "remove_by_id",
                                    PlaylistRemoveClipsByIdMetadata(metadata),
                                ),
                            ).onEach(PlaylistRemoveClipsContinuation(target, schema.id, null) as suspend (Any?) -> Unit)
                            .catch(ErrorHandlerCoroutine(target, null, 3))
                            .launchIn(target.viewModelScope)
                    }
                } else if (target.clipId != null) {
                    // Same shape as the remove path but with the add operation and its own
                    // continuation and error-handler variant.
                    val metadata =
                        listOf(target.clipId ?: "")
                    playlistService
                        .updatePlaylistClips(
                            PlaylistUpdateClipsSpec(
                                schema.id,
                                "add",
                                PlaylistAddClipsMetadata(metadata),
                            ),
                        ).onEach(PlaylistAddClipsContinuation(target, schema.id, null) as suspend (Any?) -> Unit)
                        .catch(ErrorHandlerCoroutine(target, null, 0))
                        .launchIn(target.viewModelScope)
                }
                // The flow is only launched in viewModelScope, so this returns before the request
                // completes and cancelling that scope stops it.
                return Unit
            }
            8 -> {

                val parentComment = payload as CommentListItemState

                val commentsViewModel = source as CommentViewModel

                val commentId = parentComment.id

                // The builder runs when collection starts, the collector handles each emitted
                // result and the error handler catches upstream failures; all share this view
                // model.
                commentsViewModel.commentsService
                    .getCommentRepliesByCommentIdFlow(
                        commentId,
                        null,
                    ).onStart(CommentRepliesFlowBuilder(commentsViewModel, commentId, null))
                    .onEach(CommentRepliesCollector(commentsViewModel, commentId, null))
                    .catch(CommentErrorHandler(commentsViewModel, null, 2))
                    .launchIn(commentsViewModel.viewModelScope)
                return Unit
            }
            9 -> {

                val playlistClip = payload as LocalPlaylistClip
                // A null handle becomes an empty string, so the callback is always called with a
                // non-null value.
                val handle = playlistClip.handle ?: ""

                val openProfile = source as (String) -> Unit
                openProfile(handle)
                return Unit
            }
            10 -> {

                val myWorkViewModel = source as MySongsViewModel? ?: return Unit

                val song = payload as SongListData

                // Each saved song is copied into a LocalClipData tagged as audio; arguments are
                // positional, so their order must match the constructor.
                val tracks = myWorkViewModel.uiState.value.mySongsList.map {
                    LocalClipData(
                        it.id,
                        MediaType.AUDIO,
                        it.mediaUrl,
                        it.artistName,
                        it.artistUserId,
                        it.handle,
                        it.artistAvatarUrl,
                        it.title,
                        it.displayImageUrl,
                        it.isPublic,
                        it.reaction,
                        it.prompt,
                        it.gptPrompt,
                        it.tags,
                        it.status,
                        it.commentCount,
                        it.upvoteCount,
                    )
                }

                // Matching again uses media URL, so a song missing from mySongsList makes first
                // throw.
                val target = tracks.first { it.mediaUrl == song.mediaUrl }

                myWorkViewModel.mediaManager.playSongList(tracks, target)
                return Unit
            }
            else -> {

                // Reached for every kind outside 0 to 10, including negative values; a null source
                // returns early.
                val offlineViewModel = source as OfflineViewModel? ?: return Unit

                val song = payload as SongListData

                val tracks = offlineViewModel.uiState.value.songResults.map {
                    LocalClipData(
                        it.id,
                        MediaType.AUDIO,
                        it.mediaUrl,
                        it.artistName,
                        it.artistUserId,
                        it.handle,
                        it.artistAvatarUrl,
                        it.title,
                        it.displayImageUrl,
                        it.isPublic,
                        it.reaction,
                        it.prompt,
                        it.gptPrompt,
                        it.tags,
                        it.status,
                        it.commentCount,
                        it.upvoteCount,
                    )
                }
                val target = tracks.first { it.mediaUrl == song.mediaUrl }

                // Playback goes through playbackController here rather than mediaManager as in the
                // other list branches.
                offlineViewModel.playbackController.playSongList(tracks, target)
                return Unit
            }
        }
    }
}
