package search

import app.playlist.ui.searchLoadingItem
import app.playlist.ui.searchLoadingMoreItem
import shims.cast

/** The search list's loading rows (SearchItemContent.kt), as item content in compiled form, under the names the list uses. */
object PlaylistItemContent {
    /**
     * The cast is unchecked; a value of the wrong type fails only when the list invokes it.
     */
    @JvmField val loadingItem: Function3<Any?, Any?, Any?, Any?> = searchLoadingItem.cast()
    @JvmField val loadingMoreItem: Function3<Any?, Any?, Any?, Any?> = searchLoadingMoreItem.cast()
}

/** The search's song rows (PlaylistItemContent's song layout, type 0) under the name the list uses. */
fun SongResultItem(songs: List<*>, viewModel: app.playlist.ui.SearchViewModel?, onOpenProfile: Function1<*, *>?, sheetFlag: Any?, type: Int) =
    app.playlist.ui.PlaylistItemContent(songs, viewModel!!, onOpenProfile!!, sheetFlag, type)
