/*
 * Holds two small card decorations: a translucent count badge drawn over card images, and a
 * tappable two-part text chip. Both use appTypography.small. The badge uses fixed white on black,
 * while the chip follows the theme's text colours.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.appColors
import theme.appTypography

/** A count with its icon over a card's image (plays, likes, comments). */
@Composable
fun StatBadge(modifier: Modifier, iconRes: Int, count: Int) {
    // The caller's modifier comes first, so its placement applies before the 50% black background
    // and the padding. The badge then stays readable over any image.
    Row(modifier.background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(12.dp), tint = Color.White)
        // The count is printed as a plain integer with no grouping or abbreviation; for example,
        // 12500 shows as 12500.
        Text(count.toString(), Modifier.padding(start = 2.dp), color = Color.White, style = appTypography.small)
    }
}

/** A card's action: [text], then [secondaryText] in the secondary colour; a tap calls [onClick]. */
@Composable
fun ActionChip(text: String, secondaryText: String, onClick: () -> Unit) {
    // The click area wraps both texts and the vertical padding, so the whole chip, not only its
    // words, responds to a tap.
    Row(Modifier.clickable(onClick = onClick).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, color = appColors.textPrimary, style = appTypography.small)
        Text(secondaryText, Modifier.padding(start = 4.dp), color = appColors.textSecondary, style = appTypography.small)
    }
}
