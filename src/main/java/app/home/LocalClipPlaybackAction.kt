/*
 * Plays one local clip as a one-item song list that also starts on that clip.
 */
package app.home

import app.model.LocalClipData

class LocalClipPlaybackAction(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(localClipData: LocalClipData?) {
        localClipData?.let {
            val songList = listOf(localClipData)
            viewModel.mediaManager.playSongList(
                songList = songList,
                chosenSong = songList.first(),
            )
        }
        // Runs even for a null clip, so the deep link is cleared either way.
        viewModel.deferredDeepLinkManager.clear()
    }
}
