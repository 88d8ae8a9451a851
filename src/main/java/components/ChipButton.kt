/*
 * Wraps IconButton as a 40 dp round chip on the surface background, with the icon tinted in the
 * theme's icon colour.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.appColors
import theme.surfaceBackground

/** A round icon button on the surface colour, e.g. a screen's back or close action. */
@Composable
fun ChipButton(
    modifier: Modifier = Modifier,
    drawableRes: Int,
    contentDescription: String,
    onClick: () -> Unit = {},
) {
    // The 40 dp size is chained after the caller's modifier, and the circle shape is handed to
    // surfaceBackground after that. Padding the caller adds therefore comes before both.
    IconButton(onClick = onClick, modifier = modifier.size(40.dp).surfaceBackground(CircleShape)) {
        Icon(painterResource(drawableRes), contentDescription, tint = appColors.iconTint)
    }
}
