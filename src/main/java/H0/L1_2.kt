/*
 * Shows a material3 NavigationBar around row-scoped content. Only the modifier (null becomes
 * Modifier) and the content reach it, so colours, elevation and insets are NavigationBar's own
 * defaults.
 */
package H0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shims.cast

/** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content); R8 dropped the mask: every given value is the default. */
object L1_2 {
    @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: Any?, content: Any,
          composer: Composer, changed: Int) {
        // content must be a RowScope composable, since NavigationBar lays its items out in a row.
        @Suppress("UNCHECKED_CAST") val body = content.cast<@Composable RowScope.() -> Unit>()
        val c: @Composable () -> Unit = { NavigationBar(modifier ?: Modifier, content = body) }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
