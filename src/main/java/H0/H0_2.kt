/*
 * Wraps content in MaterialTheme, where each null colour scheme, shape set or typography keeps the
 * value of the enclosing theme, read inside the composition.
 */
package H0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import shims.cast

/** MaterialTheme(colorScheme, shapes, typography, content) in compiled form. */
object H0_2 {
    @JvmStatic
    fun a(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: Any, composer: Composer, changed: Int, default: Int) {
        // The content is cast once, outside the composable lambda, so every run of the lambda
        // reuses the same body.
        @Suppress("UNCHECKED_CAST") val body = content.cast<@Composable () -> Unit>()
        val c: @Composable () -> Unit = {
            MaterialTheme(colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes,
                typography ?: MaterialTheme.typography, body)
        }
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
