@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.credits

import androidx.compose.material3.SheetState
import app.model.SongListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import songlist.SongListViewModel

/**
 * The song menu's busy row (PlaylistScreenLambda kind 2, [kind] 1) under the name R8 gave it beside the credits purchase
 * action: closes the song's sheet, then calls [onDone].
 */
fun ActionLambda(viewModel: SongListViewModel, song: SongListData, scope: CoroutineScope, sheetState: SheetState, onDone: () -> Unit,
                 kind: Int): () -> Unit = {
    scope.launch { sheetState.hide() }.invokeOnCompletion { onDone() }
}
