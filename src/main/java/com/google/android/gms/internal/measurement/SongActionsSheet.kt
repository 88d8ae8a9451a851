package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.SongListData
import app.theme2.AppTheme
import com.calvazo.android.R

/**
 * The options sheet of a song in the search results (its body is not in the first commit): play it, delete it.
 * The other callbacks name what the sheet's row actions hand on; a swipe or an action closes it ([onRemove]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongActionsSheet(
    songData: SongListData,
    isPlaying: Boolean,
    onPlayAction: (SongListData) -> Unit,
    onDelete: (SongListData) -> Unit,
    onMoreAction: () -> Unit,
    onEditLyrics: () -> Unit,
    onless: () -> Unit,
    onAddToList: (String) -> Unit,
    onShare: () -> Unit,
    onRemove: () -> Unit,
) {
    // Swiping the sheet away calls onRemove, and so does each action after its own callback.
    ModalBottomSheet(onDismissRequest = onRemove) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            // A song with a null title shows the untitled label instead.
            Text(songData.title ?: stringResource(R.string.untitled_playlist), Modifier.padding(16.dp),
                color = AppTheme.colors.textPrimary, style = AppTheme.typography.introCopy)
            // The song is handed on first, then onRemove closes the sheet.
            SearchSheetAction(stringResource(R.string.song_play)) { onPlayAction(songData); onRemove() }
            SearchSheetAction(stringResource(R.string.song_delete)) { onDelete(songData); onRemove() }
        }
    }
}

/**
 * The clickable covers the full width, so a tap anywhere on the line runs the action.
 */
@Composable
private fun SearchSheetAction(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
}
