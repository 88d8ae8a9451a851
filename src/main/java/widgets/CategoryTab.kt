package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/**
 * One of the search's category tabs (its body is not in the first commit): the label on a rounded chip, filled
 * while [selected]. [modifier] null takes the tab's own.
 */
@Composable
fun CategoryTab(modifier: Modifier?, text: String, selected: Boolean, onClick: () -> Unit) {
    // AppTheme.colors is read during composition, so the tab follows theme changes.
    val colors = AppTheme.colors
    // Background comes before clickable and padding, so both the fill and the click area cover the
    // padded chip.
    Box((modifier ?: Modifier).fillMaxWidth().background(if (selected) colors.textPrimary else colors.card, RoundedCornerShape(8.dp))
        .clickable(onClick = onClick).padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        // Colours swap with selection: background-coloured text on textPrimary, or textPrimary
        // text on card.
        Text(text, color = if (selected) colors.background else colors.textPrimary, style = AppTheme.typography.body)
    }
}
