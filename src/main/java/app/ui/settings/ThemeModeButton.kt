/*
 * Draws one choice of the theme-mode list as a full-width row. The label sits at the left, and
 * SpaceBetween pushes a radio button to the right edge.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/** One theme mode on the theme-mode page: its [label], marked when [selected]; a tap picks it. */
@Composable
fun ThemeModeButton(onClick: () -> Unit, label: String, selected: Boolean) {
    // The row and the radio button both call onClick, so a tap anywhere picks the mode. The
    // selection is only read from selected and is never kept here.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = AppTheme.colors.content, style = AppTheme.typography.body)
        RadioButton(selected = selected, onClick = { onClick() })
    }
}
