/*
 * Draws one tappable list row of a 24dp icon, a 12dp gap and text, resolving defaults from a bit
 * mask before composing the row into the given composer.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A list row: an icon, then its text; tapping the row (when [enabled]) calls [clickCallback]. Compiled form: a set
 * bit i of [mask] gives parameter i its default.
 */
fun IconTextItem(modifier: Modifier?, iconRes: Int, text: String, style: TextStyle?, color: Color?, fontSize: Long,
                 clickCallback: () -> Unit, enabled: Boolean, composer: Composer, changed: Int, mask: Int) {
    // Bit 7 (0x80) belongs to enabled, the eighth parameter counting modifier as 0: mask 0x80
    // forces true whatever enabled says.
    val isEnabled = if (mask and 0x80 != 0) true else enabled
    // Bit 5 (0x20) is fontSize; its default, TextUnit.Unspecified, leaves the size to style, while
    // otherwise the packed Long goes through shims.textUnit.
    val size = if (mask and 0x20 != 0) TextUnit.Unspecified else shims.textUnit(fontSize)
    val content: @Composable () -> Unit = {
        Row(
            (if (mask and 1 != 0) Modifier else modifier ?: Modifier).fillMaxWidth()
                .clickable(enabled = isEnabled, onClick = clickCallback).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null color falls back to Color.Unspecified, which draws the icon untinted and lets
            // the text style's color apply.
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp),
                tint = color ?: Color.Unspecified)
            Spacer(Modifier.width(12.dp))
            Text(text, color = color ?: Color.Unspecified, fontSize = size, style = style ?: TextStyle.Default)
        }
    }
    // The content runs with changed flags of 0.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
