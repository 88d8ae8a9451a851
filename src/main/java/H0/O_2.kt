/*
 * Exposes ButtonDefaults' content padding and colours. The a overloads build buttonColors from
 * packed longs or a theme Color, and b returns the default colours for a colour scheme.
 */
package H0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import shims.Internals
import shims.color
import shims.isDefault

/** ButtonDefaults under its short name. */
object O_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    /** buttonColors(containerColor, contentColor) in compiled form. */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors {
        // buttonColors is composable, so it runs in a lambda inside the caller's composer and
        // hands its result out through this local.
        var colors: ButtonColors? = null
        // A set bit 0 or 1 gives Color.Unspecified, the value buttonColors takes for a colour that
        // is not given.
        val c: @Composable () -> Unit = {
            colors = ButtonDefaults.buttonColors(if (default.isDefault(0)) Color.Unspecified else color(containerColor),
                if (default.isDefault(1)) Color.Unspecified else color(contentColor))
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
        return colors!!
    }

    /** The same, with a theme colour for the container. */
    @JvmStatic
    fun a(containerColor: Color, contentColor: Long, composer: Composer, default: Int): ButtonColors =
        a(containerColor.value.toLong(), contentColor, composer, default)

    /** The theme's default button colours. */
    @JvmStatic fun b(colorScheme: ColorScheme): ButtonColors = Internals.defaultButtonColors(colorScheme)
}
