package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.clip.ui.toPlayableTrack
import app.feed.MySongsViewModel
import app.model.SongListData
import app.theme2.AppTheme
import kotlinx.coroutines.flow.update
import songs.SongRowContent

/**
 * One song of the library's list (its body is not in the first commit): the song row in the theme's text colours.
 * A tap plays the library's songs from this one; "More" picks the song and sets [sheetFlag], which shows its
 * options sheet.
 */
@Composable
fun SongRow(song: SongListData, viewModel: MySongsViewModel, sheetFlag: MutableState<*>) {
    // The queue is built from the whole list when the row is tapped. first throws if the song is
    // no longer in mySongsList. songIdToOperate is set before the flag, so the sheet opens with
    // this song chosen. The flag must hold a Boolean.
    SongRowContent(Modifier, AppTheme.colors.textPrimary, AppTheme.colors.textSecondary, song.title.orEmpty(), song.tags.orEmpty(), song.status,
        onClick = {
            val queue = viewModel.uiState.value.mySongsList.map { it.toPlayableTrack() }
            viewModel.mediaManager.playSongList(queue, queue.first { it.clipId == song.id })
        },
        onMore = {
            viewModel.uiState.update { it.copy(songIdToOperate = song.id) }
            @Suppress("UNCHECKED_CAST")
            (sheetFlag as MutableState<Boolean>).value = true
        })
}
