package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.feed.MySongsViewModel
import app.model.SongListData
import app.playlist.ui2.LazyItemRenderer
import app.theme2.AppTheme

/**
 * One song of the library's list: [LazyItemRenderer]'s song layout (kind 0) for [song], in the theme's text
 * colours; its "More" sets [sheetFlag], which shows the song's options sheet.
 */
@Composable
fun LazyItemScope.SongRow(song: SongListData, viewModel: MySongsViewModel, sheetFlag: MutableState<*>) {
    val primary = AppTheme.colors.textPrimary
    val secondary = AppTheme.colors.textSecondary
    val primaryState = remember(primary) { mutableStateOf<Any?>(primary) }
    val secondaryState = remember(secondary) { mutableStateOf<Any?>(secondary) }
    LazyItemRenderer(listOf(song), viewModel, primaryState, secondaryState, sheetFlag, 0)(this, 0, currentComposer, 0)
}
