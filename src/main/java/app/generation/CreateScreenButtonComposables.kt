/*
 * Three RowScope composable lambdas supply button label content: a fixed "OK" label in the
 * palette's accent color, and two labels read from string resources in the theme's button text
 * color. All three use the theme's small body text style, so they must be invoked inside a
 * composition that provides the app theme.
 */
package app.generation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.AppPalette
import app.theme2.AppTheme
import com.calvazo.android.R

/**
 * Object holding reusable text button labels
 */
object CreateScreenButtonComposables {

    /**
     * Label for a TextButton with "OK" text
     */
    val OkButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "OK",
            color = AppPalette.accent,
            style = AppTheme.localTypography.current.smallBody
        )
    }
    /**
     * The text comes from a string resource, so it follows the device locale, unlike the fixed
     * "OK" label above.
     */
    val ActionButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.vanishing_in_one_day_copy3),
            style = AppTheme.localTypography.current.smallBody,
            color = AppTheme.localColors.current.buttonText
        )
    }
    val ConfirmButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.vanishing_in_one_day_copy4),
            style = AppTheme.localTypography.current.smallBody,
            color = AppTheme.localColors.current.buttonText
        )
    }
}
