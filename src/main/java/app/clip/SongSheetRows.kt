package app.clip

import app.player.lambdas.ItemContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.model.LocalClipData
import app.theme2.AppTheme
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rows.ActionRow

// The rows of the song sheet the full-screen player's "more" button opens (FeedLazyContent), the
// ones its first row (FeedItemContent kind 0) is not. Each is one ActionRow; a tap closes the sheet
// first where the row leads elsewhere.

/** The mark after the upsample row's label. */
object FeedSingletons {
    @JvmField val Leading: @Composable () -> Unit = {
        Icon(Icons.Filled.AutoAwesome, contentDescription = null, tint = AppTheme.colors.textSecondary)
    }
}

/** Rows that close the sheet and then show what [state] flags ([kind] 0 add to playlist, 1 comments, 2 share). */
@OptIn(ExperimentalMaterial3Api::class)
class ScopedItemContent(private val scope: CoroutineScope, private val sheet: SheetState, private val state: MutableState<*>, private val kind: Int) : ItemContent() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        // Any kind other than 0 or 1 gives the share row.
        val (icon, label) = when (kind) {
            0 -> R.drawable.ic_music_note to R.string.song_add_to_playlist
            1 -> R.drawable.ic_comment to R.string.song_comments
            else -> R.drawable.ic_share to R.string.song_share
        }
        val flag = state as MutableState<Boolean>
        // The flag is set when the hide job completes, which also happens if it is cancelled.
        ActionRow.render(null, icon, stringResource(label), null, null, 0L,
            { scope.launch { sheet.hide() }.invokeOnCompletion { flag.value = true } }, true, currentComposer, 0, 57)
    }
}

/** The rename row ([kind] 1): shows the rename field that [state] flags. */
class StateItemContent(private val state: MutableState<*>, private val kind: Int) : ItemContent() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        val flag = state as MutableState<Boolean>
        // This row does not hide the sheet; PlayerScreen hides the song sheet once the rename flag
        // turns true.
        ActionRow.render(null, R.drawable.ic_more, stringResource(R.string.song_rename), null, null, 0L, { flag.value = true },
            true, currentComposer, 0, 57)
    }
}

/** The feedback row: closes the sheet, then hands the song to [onFeedback]. */
@OptIn(ExperimentalMaterial3Api::class)
class ClipDetailsItem(private val scope: CoroutineScope, private val sheet: SheetState, private val onFeedback: Function1<*, *>,
                      private val clip: LocalClipData) : ItemContent() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content() {
        // The clip is the one given at construction, not whichever song plays when tapped.
        ActionRow.render(null, R.drawable.ic_comment, stringResource(R.string.song_send_feedback), null, null, 0L,
            { scope.launch { sheet.hide() }.invokeOnCompletion { (onFeedback as (Any?) -> Any?).invoke(clip) } }, true,
            currentComposer, 0, 57)
    }
}

/** Rows that act on the playing song ([kind] 0 starts it over, 1 moves it to the trash); both close the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
class PlayerItemContent(private val holder: PlayerHolder, private val scope: CoroutineScope, private val sheet: SheetState, private val kind: Int) : ItemContent() {
    @Composable
    override fun Content() {
        // Every kind other than 0 is the delete row.
        val label = stringResource(if (kind == 0) R.string.song_start_over else R.string.song_delete)
        ActionRow.render(null, if (kind == 0) R.drawable.ic_play else R.drawable.credits_close_icon, label, null, null, 0L, {
            scope.launch { sheet.hide() }.invokeOnCompletion {
                if (kind == 0) {
                    // It seeks to the start before asking to play, so playback resumes from zero.
                    holder.mediaManager.seekTo(0L)
                    holder.mediaManager.setPlayWhenReady(true)
                } else {
                    // The UI state is read when the hide completes, so the song trashed is the one
                    // current then, not when the sheet opened.
                    val state = holder.uiState.value
                    // An index outside the list trashes nothing.
                    state.songList.getOrNull(state.currentSongIndex)?.let { holder.trash(it) }
                }
            }
        }, true, currentComposer, 0, 57)
    }
}
