package app.ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import shims.cast

/**
 * A row of a sheet's action list (compiled form): the icon, the [leading] slot, the title and the [trailing] slot; a tap
 * calls [onClick]. While [busy] a spinner takes the trailing place and taps are ignored. Default bits: 0 modifier,
 * 3 leading, 4 trailing, 5 colour (the theme's text colour), 7 busy.
 */
object ActionRow {
    @JvmStatic
    fun render(modifier: Modifier?, iconRes: Int, title: String, leading: Any?, trailing: Any?, color: Long, onClick: () -> Unit,
               busy: Boolean, composer: Composer, changed: Int, default: Int) {
        // Bit i of default set means argument i takes its default. For example, default = 0x20
        // uses the theme text colour and ignores color.
        fun d(i: Int) = default and (1 shl i) != 0
        // Otherwise color holds a Color's packed bits, read back through toULong. Taps stay
        // enabled when busy is defaulted.
        val ui: @Composable () -> Unit = {
            val tint = if (d(5)) AppTheme.colors.textPrimary else Color(color.toULong())
            Row((if (d(0)) Modifier else modifier ?: Modifier).fillMaxWidth().clickable(enabled = d(7) || !busy, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
                // A defaulted or null leading slot draws nothing.
                if (!d(3)) leading?.cast<@Composable () -> Unit>()?.invoke()
                Spacer(Modifier.width(12.dp))
                Text(title, Modifier.weight(1f), color = tint, style = AppTheme.typography.body)
                // busy counts only when it was passed. The spinner replaces the trailing slot
                // rather than sitting beside it.
                if (!d(7) && busy) CircularProgressIndicator(Modifier.size(20.dp))
                else if (!d(4)) trailing?.cast<@Composable () -> Unit>()?.invoke()
            }
        }
        // The changed and default bits are not forwarded, and 0 is passed.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
