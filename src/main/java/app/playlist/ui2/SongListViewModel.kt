package app.playlist.ui2

/** The playlist screen's view model under the name its song rows (LazyItemRenderer's kind 0) use. */
typealias SongListViewModel = PlaylistViewModel
