/*
 * Serializable search categories in which each value equals its serial name. Unlike
 * SearchOrderEnum, toString is not overridden, so PublicSong prints as PublicSong rather than
 * public_song.
 */
package com.calvazo.android.common_networking.remote.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SearchTypeEnum(val value: String) {
    @SerialName("public_song")
    PublicSong("public_song"),

    @SerialName("library_song")
    LibrarySong("library_song"),

    @SerialName("tag_song")
    TagSong("tag_song"),

    @SerialName("playlist")
    Playlist("playlist"),

    @SerialName("following_clip_feed")
    FollowingClipFeed("following_clip_feed"),

    @SerialName("user")
    User("user")
}
