package app.songs

import app.feed.MySongsViewModel
import app.feed.UiState
import app.feed.ViewingContent
import app.model.SongListData

/** The library's state, list kind and view model under the names the library's list builder uses. */
typealias SongListPage = UiState
/**
 * Same type as ViewingContent.
 */
typealias SongListType = ViewingContent
/**
 * Same class as MySongsViewModel.
 */
typealias SongListViewModel = MySongsViewModel

/** Which list the page holds. */
val UiState.type: ViewingContent get() = viewingContent
/** One placeholder row for each song still being made. */
val UiState.placeholderCount: Int get() = numberOfGeneratingSongs
/**
 * Returns mySongsList itself; nothing is copied or filtered.
 */
val UiState.songs: List<SongListData> get() = mySongsList
