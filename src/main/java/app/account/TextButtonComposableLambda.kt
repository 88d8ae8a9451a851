/*
 * Holds two RowScope text lambdas to use as button content, each created once as an object
 * property. The edit label is always red, while the delete label takes the secondaryText theme
 * color, read from a composition local each time it composes.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme2.ThemeDefaults
import androidx.compose.ui.graphics.Color
import com.calvazo.android.R

object TextButtonComposableLambda {

    /**
     * "Edit" label for text buttons.
     */
    val editLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.edit),
            color = Color.Red,
        )
    }

    /**
     * "Delete" label for text buttons.
     */
    val deleteLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.delete),
            color = ThemeDefaults.localColors.current.secondaryText,
        )
    }
}
