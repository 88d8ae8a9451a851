package app.theme

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults

// The theme's colours and text styles under the names this package's callers read.

typealias AppTheme = app.theme2.AppTheme
/**
 * Same object as AppTheme.
 */
typealias Theme = app.theme2.AppTheme
/**
 * Same object as SunoColorPalette.
 */
typealias ThemeColors = app.theme2.SunoColorPalette

/**
 * Colours come from localDpSmall.
 */
@Composable
fun appColors(): AppColors = ThemeDefaults.localDpSmall.current

/**
 * Text styles come from localDpMedium.
 */
@Composable
fun appTypography(): AppTypography = ThemeDefaults.localDpMedium.current

/**
 * The app's progress spinner, in the accent colour.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // indicatorColor is generationColor, so the spinner follows the current theme.
    CircularProgressIndicator(modifier = modifier, color = ThemeDefaults.localDpSmall.current.indicatorColor)
}
