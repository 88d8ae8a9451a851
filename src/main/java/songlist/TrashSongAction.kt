package songlist

import H0.k2_2
import Qb.e0_2
import Qb.v_2
import androidx.lifecycle.U_2
import app.flow.FlatMapLatestFlow
import app.model.SongListData
import com.calvazo.android.common_networking.remote.entities.TrashSpec

/**
 * Trashes one song after the sheet call has finished.
 */
class TrashSongAction(
    private val sheetState: k2_2,
    private val viewModel: SongListViewModel,
    private val song: SongListData
) : suspend (Nb.z) -> Unit {

    // Once the sheet call is done, moves the song to the trash in the view model's scope
    override suspend fun invoke(scope: Nb.z) {
        sheetState.b()
        // Only this one song id is sent, with the flag set to true.
        val spec = TrashSpec(N7.r_2.o(song.id), true)
        // Runs in the view model's scope rather than the given one, so the request keeps going
        // after the sheet's coroutine ends. Failures go to the reporter instead of being thrown
        // here.
        e0_2.q(
            v_2(
                FlatMapLatestFlow(
                    3,
                    viewModel.genService.trashGen(spec),
                    ClipLoader(viewModel, song, null)
                ),
                CaughtExceptionReporter(viewModel, null, 3)
            ), U_2.i(viewModel)
        )
    }
}
