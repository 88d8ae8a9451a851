/*
 * Provides the outlined button used for each sign-in provider. The caller supplies the icon
 * resource, the label and the click, while the theme's card border and primary text colour set the
 * look.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.appColors
import theme.appTypography

/** One sign-in choice: the provider's icon at the start and its label in the middle. */
@Composable
fun AuthOptionButton(
    modifier: Modifier?,
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    // A null modifier falls back to the empty Modifier. fillMaxWidth and the 52 dp height are
    // always chained after the caller's modifier, so they follow whatever the caller set.
    OutlinedButton(
        onClick = onClick,
        modifier = (modifier ?: Modifier).fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, appColors.cardBorder),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = appColors.textPrimary),
    ) {
        // The Box fills the button's width so the icon and the label can be aligned separately.
        // That keeps the label centred on the button whatever the icon's width.
        Box(Modifier.fillMaxWidth()) {
            // The icon has no content description, so accessibility services read only the label.
            Image(painterResource(iconRes), null, Modifier.size(24.dp).align(Alignment.CenterStart))
            Text(text, Modifier.align(Alignment.Center), style = appTypography.label)
        }
    }
}
