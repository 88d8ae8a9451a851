package app.feed

/** Which list the library screen shows. */
enum class ViewingContent {
    /**
     * MySongs is declared first, so entries and ordinal put it before LikedSongs.
     */
    MySongs,
    LikedSongs,
}
