/*
 * Runs one of seven follow-up actions from a single callback, with kind choosing the branch and
 * target, item and completion cast per branch. Five branches write the chosen song's id into a
 * view model's songIdToOperate and then set the completion MutableState to true; the comment
 * branch sets a reply target and requests focus, and the country branch calls two lambdas in turn.
 * Casts that do not match the branch throw when invoked.
 */
package app.actions

import androidx.compose.runtime.MutableState as g0_2
import app.comments.CommentListItemState
import app.comments2.CommentViewModel
import app.feed.MySongsViewModel
import app.model.SongListData
import app.playlist.ui.SearchViewModel
import app.playlist.ui2.PlaylistViewModel
import app.songs.OfflineViewModel
import app.ui.login.Country
import androidx.compose.ui.focus.FocusRequester as q_2
import kotlinx.coroutines.flow.update

/**
 * Callback that marks a song or comment for an operation and then signals completion, chosen by [kind].
 */
class SongUpdateTask(
    val kind: Int,
    val target: Any?,
    val item: Any?,
    val completion: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A null target skips only the state update; the completion flag below is still
                // set.
                val profileViewModel = target as ProfileViewModel?

                if (profileViewModel != null) {
                    val item = item as SongListData

                    val song = item.id

                    profileViewModel.uiState.update {
                        it.copy(songIdToOperate = song)
                    }
                }

                // Set after the id update, so the state already holds the id once the flag is
                // true; a null completion throws on this cast.
                val wasGenerating = completion as g0_2<Boolean>
                wasGenerating.value = true
                return Unit
            }
            1 -> {

                val item = item as SongListData

                // Non-nullable cast: a null target throws here, unlike branches 0, 2 and the
                // fallback.
                val searchViewModel = target as SearchViewModel

                val song = item.id

                searchViewModel.uiState.update {
                    it.copy(songIdToOperate = song)
                }

                val wasGenerating = completion as g0_2<Boolean>
                wasGenerating.value = true
                return Unit
            }
            2 -> {

                val playlistViewModel = target as PlaylistViewModel?

                if (playlistViewModel != null) {
                    val song = item as SongListData

                    val songId = song.id

                    playlistViewModel.uiState.update {
                        it.copy(songIdToOperate = songId)
                    }
                }

                val wasGenerating = completion as g0_2<Boolean>
                wasGenerating.value = true
                return Unit
            }
            3 -> {

                val updatedSong = item as CommentListItemState

                val commentViewModel = target as CommentViewModel

                val commentId = updatedSong.id

                // The reply target is set before focus is requested on the q_2 requester.
                commentViewModel.setReplyTarget(commentId)

                val sync = completion as q_2
                sync.requestFocus()
                return Unit
            }
            4 -> {

                val country = item as Country

                val callback = target as (Country) -> Unit

                // The country is delivered first and the second lambda runs only after this call
                // returns without throwing.
                callback(country)

                val afterUpdate = completion as () -> Unit
                afterUpdate()
                return Unit
            }
            5 -> {

                val song = item as SongListData

                val myWorkViewModel = target as MySongsViewModel

                val songId = song.id

                myWorkViewModel.uiState.update {
                    it.copy(songIdToOperate = songId)
                }

                val wasGenerating = completion as g0_2<Boolean>
                wasGenerating.value = true
                return Unit
            }
            else -> {

                // Handles every kind outside 0 to 5; as in branches 0 and 2, a null target leaves
                // the state untouched but still raises the flag.
                val offlineViewModel = target as OfflineViewModel?

                if (offlineViewModel != null) {
                    val song = item as SongListData

                    val songId = song.id

                    offlineViewModel.uiState.update {
                        it.copy(songIdToOperate = songId)
                    }
                }

                val wasGenerating = completion as g0_2<Boolean>
                wasGenerating.value = true
                return Unit
            }
        }
    }
}
