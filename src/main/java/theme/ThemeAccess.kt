/*
 * Re-exports the theme's colour and typography locals, type aliases and accessors from app.theme2
 * so screens can read them from this package. The colour accessors read ThemeDefaults.localDpSmall
 * and the typography accessors read ThemeDefaults.localDpMedium. Each property and its matching
 * function therefore return the same current value inside a composition.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.theme2.AppColors
import app.theme2.ThemeDefaults

// The theme's colours and text styles under the names screens in this package's callers read.

typealias AppTypography = app.theme2.AppTypography
typealias AppTheme = app.theme2.AppTheme
typealias ThemeLocals = app.theme2.ThemeLocals

val LocalAppColors = ThemeDefaults.localDpSmall
val LocalAppTypography = ThemeDefaults.localDpMedium
val LocalDp = ThemeDefaults.localDpSmall
val LocalDpLarge = ThemeDefaults.localDpSmall
val LocalTxt = ThemeDefaults.localDpMedium
val LocalDpMedium = ThemeDefaults.localDpMedium

val appColors: AppColors
    @Composable get() = ThemeDefaults.localDpSmall.current

@Composable
fun appColors(): AppColors = ThemeDefaults.localDpSmall.current

val appTypography: AppTypography
    @Composable get() = ThemeDefaults.localDpMedium.current

@Composable
fun appTypography(): AppTypography = ThemeDefaults.localDpMedium.current

/**
 * Fills the element's shape with the theme's surface colour.
 */
fun Modifier.surfaceBackground(shape: Shape): Modifier = composed {
    // composed defers this read to composition, because a plain Modifier extension has no
    // composition in which to read a local's current value.
    background(ThemeDefaults.localDpSmall.current.surface, shape)
}

object ModifierClips {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
