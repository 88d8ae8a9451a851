package app.playlist.ui2

/** The library's view model under the name the library's song rows use. */
typealias SongListViewModel = app.feed.MySongsViewModel
