package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.SongListData
import app.theme2.AppTheme
import com.calvazo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songlist.OnSongDeleted
import songlist.OnSongRenamed
import songlist.SongListViewModel
import songlist.TrashSongAction
import songlist.renameSong

/** Functions R8 parked here: library ones, and the app's own (each owner adds theirs). */
object u1_2 {
    /** painterResource(id). */
    @JvmStatic
    fun w(id: Int, composer: Composer, changed: Int): Painter {
        // painterResource needs a composition, so it runs inside a composable lambda on the
        // caller's composer.
        val content: @Composable () -> Painter = { painterResource(id) }
        // changed is passed on as the lambda's change flags.
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> Painter)(composer, changed)
    }

    /** APP (create): the create form's text field. */
    @JvmStatic
    fun a(modifier: Modifier, keyboardOptions: KeyboardOptions?, placeholder: String, value: String, onValueChange: Function1<Any?, Any?>,
          slot: Any?, composer: Composer, changed: Int, mask: Int) {
        // Every argument goes on as given, including mask, in the same order.
        app.generation.CreateTextField.field(modifier, keyboardOptions, placeholder, value, onValueChange, slot, composer, changed, mask)
    }

    /** APP (browse): opens the share target named by action with the link (ShareIntentSuspend), in scope. */
    @JvmStatic
    fun p(action: String?, link: String?, context: android.content.Context?, scope: CoroutineScope?, clipboard: ClipboardManager?) {
        // scope!! throws when scope is null, before anything is started.
        @Suppress("UNCHECKED_CAST")
        Nb.B_2.t(scope!!, null, null, app.share.ShareIntentSuspend(action, clipboard, link, context, null) as suspend CoroutineScope.() -> Unit, 3)
    }

    /**
     * APP (browse): the options sheet of a song in the library (its body is not in the first commit). Its song
     * actions run through [SongListViewModel] (the song sheets' view model): rename asks for the new title, delete
     * moves the song to the trash; what the server answers comes back as song events, handed to [onSongRenamed]
     * and [onDeleteClicked]. Play hands the song to [onPlayClick]; the sheet closes through [onDismissRequest].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun c(song: SongListData, isInPlaylist: Boolean, onPlayClick: Any, onSongClick: Any, onSongRenamed: Any, onDeleteClicked: Any,
          onIsSelectedChanged: Any, onSuccessfulGeneration: Any, onShowMessage: Any, onDismissRequest: Any) {
        // hiltViewModel returns the same instance for the same owner, so sheets on one screen
        // share this view model and its events.
        val viewModel = hiltViewModel<SongListViewModel>()
        // The sheet opens fully and never stops half-way.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // Keyed on song.id, so a different song starts without the rename dialog.
        var renaming by remember(song.id) { mutableStateOf(false) }
        // The screen composes the sheet while its flag holds; the sheet closes itself, and opens again for a changed song.
        var open by remember(song) { mutableStateOf(true) }
        // close clears the selection and then tells the screen. call passes "" only to a
        // one-argument onDismissRequest.
        val close = { open = false; call(onIsSelectedChanged, false); call(onDismissRequest, "") }
        // Keyed on viewModel. Collection stops when this composable leaves composition, so song
        // events arriving after that are not handed on.
        LaunchedEffect(viewModel) {
            viewModel.pendingActionsState.collect { event ->
                when (event) {
                    is OnSongRenamed -> call(onSongRenamed, event.renamedSong)
                    is OnSongDeleted -> call(onDeleteClicked, event.deletedSong)
                }
            }
        }
        // open hides only the sheet. The rename dialog below is drawn separately, so it can show
        // after the sheet is hidden.
        if (open) ModalBottomSheet(onDismissRequest = close, sheetState = sheetState) {
            Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                // A song with a null title shows the untitled label.
                Text(song.title ?: stringResource(R.string.untitled_playlist), Modifier.padding(16.dp),
                    color = AppTheme.colors.textPrimary, style = AppTheme.typography.introCopy)
                // close runs after the play callback, so the selection is cleared and the screen
                // is told.
                SheetAction(stringResource(R.string.song_play)) { call(onPlayClick, song); close() }
                // A song in a playlist offers only play.
                if (!isInPlaylist) {
                    // open = false hides the sheet without calling close, so the screen keeps this
                    // composable for the dialog.
                    SheetAction(stringResource(R.string.song_rename)) { renaming = true; open = false }
                    // close runs on completion, whether the trash action finishes, throws or is
                    // cancelled.
                    SheetAction(stringResource(R.string.song_delete)) { scope.launch(block = TrashSongAction(sheetState, viewModel, song)).invokeOnCompletion { close() } }
                }
            }
        }
        if (renaming) {
            // The field starts from the current title, or empty when there is none.
            var title by remember(song.id) { mutableStateOf(song.title.orEmpty()) }
            // Every way out of the dialog ends in close, so the screen always gets its dismiss. On
            // save, renameSong gets the title exactly as typed.
            AlertDialog(
                onDismissRequest = { renaming = false; close() },
                title = { Text(stringResource(R.string.song_rename)) },
                text = { TextField(value = title, onValueChange = { title = it }, singleLine = true) },
                confirmButton = {
                    TextButton(onClick = { viewModel.renameSong(song, title); renaming = false; close() }) { Text(stringResource(R.string.song_rename_save)) }
                },
                dismissButton = { TextButton(onClick = { renaming = false; close() }) { Text(stringResource(R.string.song_rename_cancel)) } },
            )
        }
    }

    /** The same sheet, as the library search names its callbacks (the last parameter only tells the two apart). */
    @Composable
    @JvmName("cSearch")
    fun c(song: SongListData, expanded: Boolean, navigateAction: Any, songAction: Any, primaryAction: Any, secondaryAction: Any,
          mediaAction: Any, messageAction: Any, tertiaryAction: Any, closeAction: Any, unused: Unit = Unit) =
        c(song, expanded, onPlayClick = navigateAction, onSongClick = songAction, onSongRenamed = primaryAction, onDeleteClicked = secondaryAction,
            onIsSelectedChanged = mediaAction, onSuccessfulGeneration = messageAction, onShowMessage = tertiaryAction, onDismissRequest = closeAction)

    /** Calls a sheet callback, whichever arity its caller gave it. */
    @Suppress("UNCHECKED_CAST")
    private fun call(callback: Any, value: Any?) {
        // A Function1 gets value. Anything else must be a Function0 and is called without it, or
        // the cast throws ClassCastException. For example, call(onDismissRequest, "") on a () ->
        // Unit just calls it.
        if (callback is Function1<*, *>) (callback as (Any?) -> Any?)(value) else (callback as () -> Any?)()
    }
}

@Composable
private fun SheetAction(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
}
