package app.feed

import app.model.SongListData
import retrofit2.Response

/** The answer to an undone deletion: once the server agrees, the song is back in the list. */
class UndoDeleteResultHandler(private val viewModel: MySongsViewModel, private val song: SongListData) : suspend (Response<*>) -> Unit {
    /**
     * The whole response goes on to FilterStateUpdater with this song and null, and that updater
     * decides what changes.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(response: Response<*>) = (FilterStateUpdater(viewModel, song, null) as suspend (Any?) -> Unit)(response)
}
