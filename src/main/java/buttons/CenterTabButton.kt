/*
 * Draws a circular plus button, centred in a Box that takes the caller's modifier.
 */
package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme2.AppTheme

/** The round create button in the middle of the home tabs. */
@Composable
fun CenterTabButton(modifier: Modifier, onClick: () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // clip comes before background so the fill is circular. The icon uses the background
        // colour on a textPrimary fill, so the two swap their usual roles.
        IconButton(onClick = onClick, modifier = Modifier.clip(CircleShape).background(AppTheme.colors.textPrimary)) {
            // The content description is a fixed English string rather than a resource.
            Icon(Icons.Filled.Add, contentDescription = "Create", tint = AppTheme.colors.background)
        }
    }
}
