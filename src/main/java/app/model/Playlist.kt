package app.model

import com.calvazo.android.common_networking.remote.entities.PlaylistSchema

/** A playlist as the playlist sheets' header names it (the API's PlaylistSchema); its songs are its clips. */
typealias Playlist = PlaylistSchema

/**
 * Each read returns playlistClips under the name the header uses.
 */
val Playlist.songs get() = playlistClips
