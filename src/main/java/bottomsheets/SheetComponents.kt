/*
 * Wraps ModalBottomSheet and TextButton for callers that pass their own composer and untyped
 * content. Each method builds a composable lambda that casts content to its slot's receiver type,
 * then runs that lambda with the given composer.
 */
package bottomsheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import shims.cast

/** A modal bottom sheet and a coloured text button in compiled form; default bit 1 (sheet) / 0 (button) leaves out the modifier. */
object SheetComponents {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun sheet(onDismissRequest: () -> Unit, modifier: Modifier?, content: Any, composer: Composer, changed: Int, default: Int) {
        val ui: @Composable () -> Unit = {
            ModalBottomSheet(onDismissRequest, modifier ?: Modifier, content = content.cast<@Composable ColumnScope.() -> Unit>())
        }
        // Casting to (Composer, Int) -> Unit runs the sheet in the caller's composition. changed
        // and default are ignored, and a null modifier becomes plain Modifier.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }

    @JvmStatic
    fun colorTextButton(modifier: Modifier?, onClick: () -> Unit, color: Color, content: Any, composer: Composer, changed: Int, default: Int) {
        // Only the content colour is overridden; every other colour comes from textButtonColors'
        // defaults.
        val ui: @Composable () -> Unit = {
            TextButton(onClick, modifier ?: Modifier, colors = ButtonDefaults.textButtonColors(contentColor = color),
                content = content.cast<@Composable RowScope.() -> Unit>())
        }
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
