/*
 * Hides the sheet, then trashes the song through the gen service and passes the result through
 * ClipLoader. Any error is sent to reportCaughtException.
 */
package songlist

import androidx.compose.material3.SheetState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.TrashSpec

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class TrashSongAction(
    private val sheetState: SheetState,
    private val viewModel: SongListViewModel,
    private val song: SongListData
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // Once the sheet call is done, moves the song to the trash in the view model's scope
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        sheetState.hide()
        // The spec lists only this one song's id.
        val spec = TrashSpec(listOf(song.id), true)
        // Launched in viewModelScope instead of the passed scope, so invoke returns right after
        // launching and the request keeps running after the calling coroutine ends.
        viewModel.genService.trashGen(spec).mapLatest(
                    ClipLoader(viewModel, song)
                )
            .catch { reportCaughtException(viewModel, it) }
            .launchIn(viewModel.viewModelScope)
    }
}
