package theming

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** The theme's colours and text styles for callers in compiled form (`ThemeAccess.colors(composer)`). */
typealias ThemeAccess = app.theme2.AppTheme

/**
 * This does the same as theme.ModifierClips.clip: both only call Modifier.clip.
 */
object Clips {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
