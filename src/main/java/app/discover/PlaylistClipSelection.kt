/*
 * Click handler that plays a whole playlist starting at the chosen clip and then notifies the
 * caller. It copies every playlist clip, in order, into a LocalClipData and hands the list plus
 * the selected entry to the view model's media manager. Only after that does it invoke onSelected
 * with the original clip.
 */
package app.discover

import app.model.LocalClipData
import app.playback.MediaManager
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

class PlaylistClipSelection(
    val viewModel: DiscoverViewModel,
    val playlist: LocalDiscoverFeedPlaylist,
    val clip: LocalPlaylistClip,
    val onSelected: (LocalPlaylistClip) -> Unit
) : () -> Unit {

    override fun invoke() {
        val playlistClips: List<LocalPlaylistClip> = playlist.playlistClips
        // The clip must be in the playlist: indexOf compares with equals and returns -1 when
        // absent, and the songList lookup below would then throw before onSelected runs. With
        // equal duplicates, the first match is chosen.
        val selectedIndex: Int = playlistClips.indexOf(clip)
        val songList = ArrayList<LocalClipData>(playlistClips.size)

        for (clipData: LocalPlaylistClip in playlistClips) {

            // Arguments follow LocalClipData's constructor order, with the null slot filled the
            // same way for every clip. createdAt, imageUrl and playCount are not carried over.
            songList.add(
                LocalClipData(
                    clipData.clipId,
                    clipData.mediaType,
                    clipData.mediaUrl,
                    clipData.displayName,
                    clipData.userId,
                    clipData.handle,
                    clipData.avatarImageUrl,
                    clipData.title,
                    clipData.imageLargeUrl,
                    clipData.isPublic,
                    clipData.reaction,
                    clipData.prompt,
                    null,
                    clipData.tags,
                    clipData.status,
                    clipData.commentCount,
                    clipData.upvoteCount
                )
            )

        }

        (viewModel.mediaManager as MediaManager).playSongList(songList, songList[selectedIndex])
        onSelected.invoke(clip)
    }
}
