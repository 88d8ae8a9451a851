package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.appColors
import theme.appTypography

/** The screen's main action: a full-width button in the theme's primary button colours. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color = appColors.primaryButtonContainer,
    contentColor: Color = appColors.buttonText,
    onClick: () -> Unit,
) {
    // The button is always full width and 56 dp high. A modifier size cannot shrink it below those
    // values.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        // The label uses the theme's button style. Its colour comes from contentColor.
        Text(text, style = appTypography.button)
    }
}

/**
 * The same button called in compiled form (modifier, text, onClick, container and content colour
 * as packed longs, two unused slots, composer, changed, defaults mask); mask bits 3 and 4 leave the
 * colours to the theme.
 */
fun PrimaryButton(
    modifier: Modifier?,
    text: String,
    onClick: () -> Unit,
    containerColor: Long,
    contentColor: Long,
    unused5: Any?,
    unused6: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Bit 3 (value 8) set means containerColor is ignored and the theme colour is used; bit 4
    // (value 16) does the same for contentColor. Otherwise each long's bits are read as the packed
    // Color value. For example, default 8 takes the container from the theme and the content from
    // contentColor.
    val content: @Composable () -> Unit = {
        PrimaryButton(
            modifier = modifier ?: Modifier,
            text = text,
            containerColor = if (default and 8 != 0) appColors.primaryButtonContainer else Color(containerColor.toULong()),
            contentColor = if (default and 16 != 0) appColors.buttonText else Color(contentColor.toULong()),
            onClick = onClick,
        )
    }
    // Runs on the caller's composer with changed 0.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
