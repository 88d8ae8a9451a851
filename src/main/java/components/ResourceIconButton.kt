/*
 * Shows a drawable resource in a standard IconButton tinted with the theme's icon colour. Unlike
 * ChipButton, it adds no size or background.
 */
package components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.appColors

/** An icon button showing a drawable resource. */
@Composable
fun ResourceIconButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit = {},
) {
    // The caller's modifier is passed through unchanged, and the default onClick does nothing.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(iconRes), contentDescription, tint = appColors.iconTint)
    }
}
