package actions

import app.clip.ui.toPlayableTrack
import app.feed.MySongsViewModel
import app.model.SongListData
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

/**
 * No-argument row actions R8 merged into one class; [kind] picks the action: 5 plays the library's songs from the
 * tapped one ([source] the library's view model, [item] the song); 9 opens the artist of an explore clip ([source]
 * the callback that takes the handle, [item] the clip).
 */
class ItemAction(private val kind: Int, private val source: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                val viewModel = source as MySongsViewModel
                val song = item as SongListData
                val queue = viewModel.uiState.value.mySongsList.map { it.toPlayableTrack() }
                viewModel.mediaManager.playSongList(queue, queue.first { it.clipId == song.id })
            }
            9 -> (source as (Any?) -> Any?).invoke((item as LocalPlaylistClip).handle)
            else -> error("ItemAction kind $kind")
        }
    }
}
