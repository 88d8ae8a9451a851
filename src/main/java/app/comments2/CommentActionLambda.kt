/*
 * Serves as one callback object whose behavior depends on kind, with its four constructor slots
 * cast to different types in each branch. Kind 0 takes a comment id, marks it for reporting in
 * CommentViewModel and opens the bottom sheet through SetLoadingFlagCoroutine. Any other kind
 * fills a LazyListScope with one PlaylistClipItem per playlist clip. A slot that holds the wrong
 * type for its kind fails with ClassCastException when invoked.
 */
package app.comments2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as k2_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip
import discover.DiscoverFeedController
import playlists.PlaylistClipItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class CommentActionLambda(
    private val kind: Int,
    private val subject: Any?,
    private val environment: Any?,
    private val primaryHandler: Any?,
    private val secondaryHandler: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The report target is stored before the sheet coroutine is launched, so the sheet
                // opens with the chosen comment already in state.
                val commentId = value as String
                (subject as CommentViewModel).setSelectedCommentToReport(commentId)
                (environment as CoroutineScope).launch(
                    block = SetLoadingFlagCoroutine(
                        primaryHandler as k2_2,
                        secondaryHandler as MutableState<Boolean>
                    )
                )
            }
            else -> {
                val rowScope = value as LazyListScope
                val playlist = subject as LocalDiscoverFeedPlaylist
                val playlistClips = playlist.playlistClips
                val controller = environment as DiscoverFeedController
                val onFirstAction = primaryHandler as (LocalPlaylistClip) -> Unit
                val onSecondAction = secondaryHandler as (LocalPlaylistClip) -> Unit
                // Each clip becomes its own lazy item, and all items share the same controller,
                // playlist and both handlers.
                rowScope.items(playlistClips) { clip ->
                    PlaylistClipItem(clip, controller, playlist, onFirstAction, onSecondAction)
                }
            }
        }
    }
}
