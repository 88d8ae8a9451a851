/*
 * Holds composables for the player's song list: a check mark for a selected row, and the body of a
 * sheet that asks for a line of text and returns it on confirm. The sheet keeps its own text
 * state; callers only receive results through onDismiss and onConfirm.
 */
package app.player

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.ThemeDefaults
import com.calvazo.android.R

/** The parts PlayerUi's song row takes from R8's bag a2_2: d = the mark of a selected song. */
object SongItemParts {
    @Composable
    fun d(modifier: Modifier) {
        // The mark takes its size and placement from the caller's modifier and its tint from the
        // theme's primary text colour.
        Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = modifier, tint = ThemeDefaults.localAppColors.current.textPrimary)
    }
}

/** The body of PlayerUi.showConfirmDialog's sheet: its [title], a text field, and cancel and confirm; confirm hands on the text. */
@Composable
fun ColumnScope.ConfirmSheetContent(onDismiss: () -> Unit, onConfirm: (String) -> Unit, title: String) {
    // The text is remembered here, so it starts empty each time the sheet content enters
    // composition and is lost when the sheet closes.
    var text by remember { mutableStateOf("") }
    Text(title, modifier = Modifier.padding(16.dp), color = ThemeDefaults.localAppColors.current.textPrimary)
    OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        // Cancel only calls onDismiss; the typed text is dropped and onConfirm is not called.
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.share_cancel)) }
        // Save stays disabled while the text is blank, such as three spaces, and when enabled it
        // passes the text as typed, untrimmed.
        TextButton(onClick = { onConfirm(text) }, enabled = text.isNotBlank()) { Text(stringResource(R.string.song_save)) }
    }
}
