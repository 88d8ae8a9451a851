/*
 * A RowScope composable lambda used as a button's content: one string-resource label tinted with
 * the theme's button text colour.
 */
package app.playlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.ThemeDefaults

val ButtonLabelContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131886328),
        color = ThemeDefaults.LocalColors.current.buttonText
    )
}
