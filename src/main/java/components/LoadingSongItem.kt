package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/**
 * The row that stands for a song still being made (its body is not in the first commit): grey blocks where the
 * cover, title and style go. [modifier] null takes the row's own.
 */
@Composable
fun LoadingSongItem(modifier: Modifier?) {
    // All three blocks share one placeholder colour.
    val block = AppTheme.colors.placeholder
    // A null modifier falls back to Modifier. The row always fills the width and has 8 dp above
    // and below.
    Row((modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The blocks have fixed sizes, not sizes measured from text, so every loading row has the
        // same shape: a 56 dp cover, a 160 by 14 dp title bar and a 96 by 12 dp style bar.
        Spacer(Modifier.size(56.dp).background(block, RoundedCornerShape(4.dp)))
        Column(Modifier.padding(horizontal = 12.dp)) {
            Spacer(Modifier.width(160.dp).height(14.dp).background(block, RoundedCornerShape(4.dp)))
            // This leaves an 8 dp gap between the two bars.
            Spacer(Modifier.height(8.dp))
            Spacer(Modifier.width(96.dp).height(12.dp).background(block, RoundedCornerShape(4.dp)))
        }
    }
}
