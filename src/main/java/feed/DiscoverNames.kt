package feed

import app.discover.PlaylistClipSelection
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip

/** The explore feed's view model under the name the explore rows use. */
typealias DiscoverFeedViewModel = app.discover.DiscoverViewModel

/** The explore rows' clip click ([PlaylistClipSelection]) under the name they use, for a callback of any type. */
@Suppress("UNCHECKED_CAST")
fun ClipClickAction(viewModel: DiscoverFeedViewModel, playlist: LocalDiscoverFeedPlaylist, clip: LocalPlaylistClip, onSelected: Function1<*, *>) =
    PlaylistClipSelection(viewModel, playlist, clip, onSelected as (LocalPlaylistClip) -> Unit)
