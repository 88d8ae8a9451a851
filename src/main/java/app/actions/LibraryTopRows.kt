package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.calvazo.android.R

/**
 * BranchComposableLambda's kind 9 (its body is not in the first commit): the top of the library, the liked songs
 * ([likedSongs]) and the user's playlists ([playlists]).
 */
@Composable
fun LibraryTopRows(likedSongs: Any?, playlists: Any?) {
    Column(Modifier.fillMaxWidth()) {
        @Suppress("UNCHECKED_CAST")
        LibraryEntry(stringResource(R.string.liked_songs), likedSongs as () -> Unit)
        @Suppress("UNCHECKED_CAST")
        LibraryEntry(stringResource(R.string.my_playlists), playlists as () -> Unit)
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}

@Composable
private fun LibraryEntry(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
}
