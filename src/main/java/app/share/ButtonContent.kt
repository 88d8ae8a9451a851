/*
 * Renders a button label as Text whose styling is picked by an integer variant fixed at
 * construction. Invoking the instance inside a composable emits that label.
 */
package app.share

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

class ButtonContent(
    private val text: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        // Variant 0 is unstyled. Variant 1 adds 8 dp padding with the theme background colour and
        // button style. Variants 2 and 3 share white body text. Any other value gets 16 dp padding
        // with title style and the primary text colour.
        when (variant) {
            0 -> Text(text = text)
            1 ->
                Text(
                    text = text,
                    modifier = Modifier.padding(8.dp),
                    color = LocalAppColors.current.background,
                    style = LocalAppTypography.current.button,
                )
            2, 3 ->
                Text(
                    text = text,
                    color = Color.White,
                    style = LocalAppTypography.current.body,
                )
            else ->
                Text(
                    text = text,
                    modifier = Modifier.padding(16.dp),
                    style = LocalAppTypography.current.title,
                    color = LocalAppColors.current.textPrimary,
                )
        }
    }
}
