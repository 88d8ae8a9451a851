package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Buttons {
    /**
     * A small filled button (compiled form): [content] is its label, a composable RowScope lambda;
     * default bit 0 leaves out the modifier, bit 2 the container colour.
     */
    @JvmStatic
    fun ButtonWithText(modifier: Modifier?, onClick: () -> Any?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val label = content as @Composable RowScope.() -> Unit
        val ui: @Composable () -> Unit = {
            FilledTonalButton(
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                colors = if (default and 4 != 0) ButtonDefaults.filledTonalButtonColors()
                else ButtonDefaults.filledTonalButtonColors(containerColor = Color(containerColor.toULong())),
                content = label,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
