package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import shims.cast

/** A row of a song's sheet: its icon, its label, an optional mark after the label and a trailing slot; a tap runs onClick. */
object ActionRow {
    /**
     * In compiled form: (modifier, icon, label, leading mark, trailing slot, colour as a packed
     * long, onClick, enabled, composer, changed, default); default bits 0 modifier, 3 mark,
     * 4 slot, 5 colour, 7 enabled.
     */
    @JvmStatic
    fun render(modifier: Modifier?, iconRes: Int, label: String, leading: Any?, trailing: Any?, color: Long, onClick: Function0<*>,
               enabled: Boolean, composer: Composer, changed: Int, default: Int) {
        // Bit 7 set means enabled was not given and it defaults to true: default 128 enables the
        // row whatever enabled holds.
        val isEnabled = default and (1 shl 7) != 0 || enabled
        // A null mark or slot is simply left out; bits 3 and 4 are not read.
        val mark = leading?.cast<@Composable () -> Unit>()
        val slot = trailing?.cast<@Composable () -> Unit>()
        // Bit 5 or an unspecified colour falls back to the theme's primary text colour; the long
        // is the packed colour value.
        val content: @Composable () -> Unit = {
            val tint = if (default and (1 shl 5) != 0 || color == Color.Unspecified.value.toLong()) AppTheme.colors.textPrimary else Color(color.toULong())
            Row(
                modifier = (modifier ?: Modifier).fillMaxWidth().clickable(enabled = isEnabled) { onClick() }
                    .padding(horizontal = 16.dp, vertical = 14.dp).alpha(if (isEnabled) 1f else 0.4f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
                Text(label, modifier = Modifier.padding(start = 16.dp, end = 8.dp), color = tint, style = AppTheme.typography.body)
                mark?.invoke()
                // Weight 1 takes the rest of the width, pushing the slot to the end.
                Row(Modifier.weight(1f), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) { slot?.invoke() }
            }
        }
        // Called with changed 0; the outer changed flags are not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
