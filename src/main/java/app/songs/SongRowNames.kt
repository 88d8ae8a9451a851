@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.songs

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import app.clip.PlaylistActionHandler
import app.model.SongListData
import kotlinx.coroutines.CoroutineScope

/** The song list's view model under the name the playlist screen's song rows use. */
typealias SongListViewModel2 = songlist.SongListViewModel

/** The song menu's feedback action under the name the song rows use: app.clip.PlaylistActionHandler (mode 2). */
@Suppress("UNCHECKED_CAST")
fun SongListLambda(song: SongListData, onDone: () -> Unit, onFeedbackSent: Function1<*, *>, sheetState: SheetState, scope: CoroutineScope,
                   message: String, viewModel: songlist.SongListViewModel) =
    PlaylistActionHandler(song, onDone, onFeedbackSent as (String) -> Unit, sheetState, scope, message, viewModel)

/** The song list's fixed composable slots: the busy row's leading slot holds nothing of its own. */
object SongListComposables {
    // Null means the slot draws nothing. Callers must check for null before invoking it.
    @JvmField val leadingContent: (@Composable () -> Unit)? = null
}
