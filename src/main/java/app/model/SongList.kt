package app.model

/** The song list row under the name the search rows use (the same class as [SongListData]). */
typealias SongList = SongListData

/** The row's picture, under the name the search rows read. */
val SongListData.image_medium_url: String get() = displayImageUrl

/** The fields the library's song rows read, under their names: the style is the song's tags, the details its counts. */
val SongListData.style: String? get() = tags
/**
 * highlighted is true for V4 songs.
 */
val SongListData.highlighted: Boolean get() = isV4
/**
 * metadata is the play count and details the like count, both as the strings the schema holds.
 */
val SongListData.metadata: String get() = playCount
val SongListData.details: String get() = likeCount

/** copy() of a queue entry's title under the name the song edit steps use. */
fun LocalClipData.copy(title: String?): LocalClipData = copy(nowPlayingTitle = title)
