package songlist

import app.model.SongListData
import com.calvazo.android.common_networking.remote.gen.ClipDeleteResponse
import retrofit2.Response

/** Hands the answer to a trash request for one song on to the view model. */
class ClipLoader(private val viewModel: SongListViewModel, private val song: SongListData) : suspend (Response<ClipDeleteResponse>) -> Unit {
    override suspend fun invoke(response: Response<ClipDeleteResponse>) {
        // The song is passed along with the response so the result can be matched to its row.
        viewModel.deleteClipResultJob(song, response)
    }
}
