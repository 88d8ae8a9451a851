/*
 * Two tappable composables for a song's actions: a rounded chip with a small icon beside its
 * label, and an icon stacked over its label. Both take colors and the caption style from AppTheme
 * and run onClick on a tap anywhere on the element.
 */
package app.ui.actions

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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import androidx.compose.foundation.background

/** A chip of a song's action slots (remix, edit lyrics): its icon and label; a tap runs [onClick]. */
@Composable
fun SlotChipButton(icon: Int, label: String, onClick: Function0<*>) {
    // clip comes before background and clickable, so the fill and the press ripple stay inside the
    // rounded shape; padding comes after clickable, so the padded area also takes taps.
    Row(
        modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(AppTheme.colors.chipBackground).clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no description; the label beside it carries the text.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp), tint = AppTheme.colors.iconTint)
        Text(label, modifier = Modifier.padding(start = 6.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.caption)
    }
}

/** A button of an icon over a label (add to a playlist); a tap runs [onClick]. */
@Composable
fun IconLabelButton(icon: Int, label: String, onClick: Function0<*>) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.clickable { onClick() }.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painterResource(icon), contentDescription = null, tint = AppTheme.colors.iconTint)
        Text(label, color = AppTheme.colors.textPrimary, style = AppTheme.typography.caption)
    }
}
