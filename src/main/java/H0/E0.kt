/*
 * Draws a material3 Icon from a Painter for callers that pass the tint as a packed long together
 * with a default mask.
 */
package H0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import shims.color
import shims.isDefault

/** material3 Icon(Painter) in compiled form. */
object E0 {
    @JvmStatic @JvmName("b")
    fun b(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // A null modifier becomes the empty Modifier, and with bit 3 of default set the tint is
        // the current LocalContentColor instead of tint.
        val content: @Composable () -> Unit = {
            Icon(painter, contentDescription, modifier ?: Modifier, if (default.isDefault(3)) LocalContentColor.current else color(tint))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
