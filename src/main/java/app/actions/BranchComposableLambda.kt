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
 * List rows R8 merged into one composable (their bodies are not in the first commit); [kind] picks the row.
 * 9: the top of the library, the liked songs ([first]) and the user's playlists ([second]).
 */
@Composable
fun BranchComposableLambda(kind: Int, first: Any?, second: Any?) {
    when (kind) {
        9 -> Column(Modifier.fillMaxWidth()) {
            @Suppress("UNCHECKED_CAST")
            LibraryEntry(stringResource(R.string.liked_songs), first as () -> Unit)
            @Suppress("UNCHECKED_CAST")
            LibraryEntry(stringResource(R.string.my_playlists), second as () -> Unit)
            HorizontalDivider(color = AppTheme.colors.divider)
        }
        else -> error("BranchComposableLambda kind $kind")
    }
}

@Composable
private fun LibraryEntry(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
}
