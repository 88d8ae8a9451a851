package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Buttons {
    /**
     * A small filled button (compiled form): [content] is its label, a composable RowScope lambda;
     * default bit 0 leaves out the modifier, bit 2 the container colour.
     */
    @JvmStatic
    fun ButtonWithText(modifier: Modifier?, onClick: () -> Any?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) {
        // A composable lambda object is a Function2 first, so a cast to the RowScope form fails its arity check;
        // it is called through its three-argument invoke instead.
        @Suppress("UNCHECKED_CAST")
        val label: @Composable RowScope.() -> Unit =
            if (content is ComposableLambda) { { content.invoke(this, currentComposer, 0) } } else content as @Composable RowScope.() -> Unit
        // Default bit 2 (value 4) means no colour was passed, so the theme's tonal colours are
        // used and containerColor is ignored. Otherwise containerColor is read as packed Color
        // bits. A null modifier becomes Modifier, whatever bit 0 says.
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
