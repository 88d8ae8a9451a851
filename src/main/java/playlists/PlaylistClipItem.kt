package playlists

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.discover.DiscoverViewModel
import app.playlist.ui2.LazyItemRenderer
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

/**
 * One clip card of an explore section's row: [LazyItemRenderer]'s clip layout (kind 1) for this clip's place in
 * the section. [onClipSelected] follows the play, [onOpenProfile] takes the clip's artist handle.
 */
@Composable
fun LazyItemScope.PlaylistClipItem(
    clip: LocalPlaylistClip,
    controller: DiscoverViewModel,
    playlist: LocalDiscoverFeedPlaylist,
    onClipSelected: (LocalPlaylistClip) -> Unit,
    onOpenProfile: (LocalPlaylistClip) -> Unit,
) {
    val clips = playlist.playlistClips
    // indexOf gives the first equal clip's place, so a repeated clip takes the first one's index,
    // and a clip not in the playlist gets -1.
    LazyItemRenderer(clips, controller, playlist, onClipSelected, onOpenProfile, 1)(this, clips.indexOf(clip), currentComposer, 0)
}
