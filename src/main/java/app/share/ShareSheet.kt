package app.share

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.PlaylistItemContent
import app.theme2.AppTheme
import com.calvazo.android.R

/** The share targets the share sheet offers, in the order shown: the codes ShareIntentSuspend acts on. */
@Composable
fun shareTargets(): List<SharePlatform> = listOf(
    SharePlatform(null, "messages", "messages", stringResource(R.string.share_messages), R.drawable.ic_comment, null),
    SharePlatform("com.twitter.android", "x", "x", stringResource(R.string.share_x), R.drawable.ic_logo_x, null),
    SharePlatform(null, "email", "email", stringResource(R.string.share_email), R.drawable.ic_email, null),
    SharePlatform("com.facebook.katana", "facebook", "facebook", stringResource(R.string.share_facebook), R.drawable.ic_logo_facebook, Color(0xFF1877F2)),
    SharePlatform("com.whatsapp", "whatsapp", "whatsapp", stringResource(R.string.share_whatsapp), R.drawable.ic_phone, Color(0xFF25D366)),
    SharePlatform(null, "more", "more", stringResource(R.string.share_more), R.drawable.ic_share, null),
    SharePlatform(null, "copy-link", "copy-link", stringResource(R.string.share_copy_link), R.drawable.ic_link, null),
)

/**
 * The share sheet (its restart lambdas are in this package; the body is not in the first commit):
 * a title, the targets in a grid, each a share-platform row of PlaylistItemContent (kind 3), and a
 * cancel button. A tap on a target hands its code to [onSelect].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareSheet(sheetState: SheetState, onSelect: (String) -> Unit, onCancel: () -> Unit) {
    // Built on every recomposition, so the labels follow the current locale.
    val targets = shareTargets()
    // A swipe down or a tap outside the sheet calls onCancel, the same as the cancel button.
    ModalBottomSheet(onDismissRequest = onCancel, sheetState = sheetState, containerColor = AppTheme.colors.background) {
        Text(stringResource(R.string.share_sheet_title), modifier = Modifier.padding(16.dp), color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title)
        // One row builder serves every cell. Each clicked item must be a SharePlatform, or the
        // cast throws; only its platformCode reaches onSelect.
        val row = PlaylistItemContent(3, targets) { onSelect((it as SharePlatform).platformCode) }
        // With four columns the seven targets fill two rows, four cells then three.
        LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxWidth()) {
            // The cell index is the position in targets, so the grid keeps the order of
            // shareTargets().
            items(targets.size) { index -> row(this, index) }
        }
        // The button text comes from R.string.share_cancel, so it is translated like the other
        // labels.
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { ButtonContent(stringResource(R.string.share_cancel), 0)(this) }
    }
}
