package app.comments2

// The last case of CommentActionLambda.invoke as it stood in the first commit (kind 1: a discover playlist's clips
// as list items). It stays out of the build: it names classes that exist nowhere (discover.DiscoverFeedController,
// playlists.PlaylistClipItem), and its only caller, app/playlist/ui/PlaylistItemContent.kt, is out of the build too
// (the explore screen is drawn by app/discover/ExploreScreen.kt).

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.calvazo.android.common_networking.remote.playlist.LocalDiscoverFeedPlaylist
import com.calvazo.android.common_networking.remote.playlist.LocalPlaylistClip
import discover.DiscoverFeedController
import playlists.PlaylistClipItem

private fun leftOutKinds(kind: Int, value: Any?, subject: Any?, environment: Any?, primaryHandler: Any?, secondaryHandler: Any?) {
        when (kind) {
            else -> {
                val rowScope = value as LazyListScope
                val playlist = subject as LocalDiscoverFeedPlaylist
                val playlistClips = playlist.playlistClips
                val controller = environment as DiscoverFeedController
                val onFirstAction = primaryHandler as (LocalPlaylistClip) -> Unit
                val onSecondAction = secondaryHandler as (LocalPlaylistClip) -> Unit
                rowScope.items(playlistClips) { clip ->
                    PlaylistClipItem(clip, controller, playlist, onFirstAction, onSecondAction)
                }
            }
        }
}
