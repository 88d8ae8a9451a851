package ui.compose3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

/**
 * The app version prompt's two button labels: update now, and later.
 */
object TextLambdas {
    /**
     * The label is read during composition, so stringResource follows the current locale.
     */
    @JvmField
    val TITLE: @Composable () -> Unit = { Text(stringResource(R.string.update_now)) }

    @JvmField
    val SUBTITLE: @Composable () -> Unit = { Text(stringResource(R.string.update_later)) }
}
