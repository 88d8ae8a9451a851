@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.playlist.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import android.content.Context
import app.model.SongListData
import app.playback.MediaPlaybackController
import app.ui.rows.ActionRow
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The playlist screen's pieces under the names its first-commit parts (PlaylistScreenLambda, PlaylistActionHandler) use.

/** The playlist screen's state and view model under the names PlaylistScreenLambda uses. */
typealias PlaylistDetails = PlaylistUiState
/**
 * Both aliases only rename, so any change to PlaylistUiState or PlaylistViewModel reaches every
 * user of these names.
 */
typealias PlaylistActions = PlaylistViewModel

/** What the player holds (its current clip): the liked playlist's empty state reads it. */
internal fun MediaPlaybackController.current() = state.value.currentClip()

/** Whether a song of the list is being worked on: while one is generating. */
internal val songlist.SongListViewModel.isProcessing: Boolean get() = subscriptionInfoState.value.isSongGenerating

/** A sheet's close action: hides [sheetState] in [scope] ([kind] tells the call sites apart). */
class SheetAction(private val scope: CoroutineScope, private val sheetState: SheetState, private val kind: Int) : () -> Unit {
    /**
     * This returns at once. The hide runs in its own coroutine, so whatever the caller does next
     * happens while the sheet is still animating closed.
     */
    override fun invoke() {
        scope.launch { sheetState.hide() }
    }
}

/** The play chip's content: the play icon (Slots.SLOT_ICON). */
object ShapeProvider {
    /**
     * This is shared by every reader, so all play chips show the same icon slot.
     */
    @JvmField val content = Slots.SLOT_ICON
}

/**
 * The playlist's options sheet list (PlaylistScreenLambda kind 1): rename (sets [renaming]), make public or private, and
 * delete (sets [deleting]); each closes the sheet first.
 */
class PlaylistContentLambda(private val sheetState: SheetState, private val renaming: MutableState<*>, private val deleting: MutableState<*>,
                            private val scope: CoroutineScope, private val details: PlaylistUiState?, private val viewModel: PlaylistViewModel) :
    (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        // All three rows share one close action. Each row calls close() before its own step, so
        // the sheet starts hiding first.
        val close = SheetAction(scope, sheetState, 0)
        list.item {
            // The state is star-projected, so it is cast before being written. It gets true, which
            // holds only while it is a Boolean state.
            ActionRow.render(null, R.drawable.ic_edit, stringResource(R.string.playlist_rename), null, null, 0L,
                { close(); (renaming as MutableState<Any?>).value = true }, false, currentComposer, 0, 185)
        }
        list.item {
            // A null details counts as private, so before the playlist loads the row offers the
            // make-public choice.
            val isPublic = details?.isPublic == true
            // The icon and label follow the current visibility. The toggle itself runs later in
            // scope, after the sheet starts closing.
            ActionRow.render(null, if (isPublic) 2131231342 else 2131231106, stringResource(if (isPublic) 2131886611 else 2131886612), null,
                null, 0L, { close(); scope.launch(block = SetVisibilityContinuation(viewModel, null)) }, false, currentComposer, 0, 185)
        }
        list.item {
            ActionRow.render(null, R.drawable.ic_delete, stringResource(R.string.playlist_delete), null, null, 0L,
                { close(); (deleting as MutableState<Any?>).value = true }, false, currentComposer, 0, 185)
        }
    }
}

/** The playlist's header item (PlaylistActionHandler mode 1): PlaylistScreenLambda kind 0 with the screen's colour states. */
@Composable
fun LazyItemScope.PlaylistHeader(details: PlaylistUiState?, viewModel: PlaylistViewModel, headerColor: MutableState<*>,
                                 onCreatorClick: (String) -> Unit, context: Context, accentColor: MutableState<*>) {
    // The colour states are cast unchecked and only to let them be written. Their held types are
    // not checked here.
    @Suppress("UNCHECKED_CAST")
    PlaylistScreenLambda(details, viewModel, headerColor as MutableState<Any?>, onCreatorClick, context, accentColor as MutableState<Any?>)
        .invoke(this, currentComposer, 0)
}

/** One song row of the playlist (PlaylistActionHandler mode 1): LazyItemRenderer kind 0 for that song. */
@Composable
fun LazyItemScope.PlaylistClipRow(song: SongListData, viewModel: PlaylistViewModel, headerColor: MutableState<*>, accentColor: MutableState<*>,
                                  songSheet: MutableState<*>) {
    // The single song is wrapped in a one-item list, because the renderer takes a list.
    LazyItemRenderer(listOf(song), viewModel, headerColor, accentColor, songSheet, 0).invoke(this, 0, currentComposer, 0)
}

/** The list's last item (PlaylistActionHandler mode 1): the footer spacer (Slots.SLOT_TITLE). */
@Composable
fun LazyItemScope.PlaylistFooter() {
    Slots.SLOT_TITLE.invoke(this, currentComposer, 0)
}

/** BoxScope.align as compiled callers reach it through the scope instance (`boxScope.a(modifier, alignment)`). */
internal fun androidx.compose.foundation.layout.BoxScope.a(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment) =
    with(this) { modifier.align(alignment) }
