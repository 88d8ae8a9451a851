package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppColors
import app.theme2.AppTypography
import app.theme2.ThemeDefaults

// The theme's colours and text styles under the names this package's callers read.

@Composable
fun appColors(): AppColors = ThemeDefaults.localDpSmall.current

/**
 * This reads the current composition's value, so it can only be called inside a composition.
 */
@Composable
fun appTypography(): AppTypography = ThemeDefaults.localDpMedium.current

/**
 * The caller's modifier is handed unchanged to app.theme's indicator.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = app.theme.LoadingIndicator(modifier)
