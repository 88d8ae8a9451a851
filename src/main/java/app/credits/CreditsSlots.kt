/*
 * Supplies three composable slot bodies for the credits screen, chosen by the kind given to the
 * constructor: a padded snackbar, an empty set of top bar actions and the plan-selection header.
 * Callers use the companion instances and invoke them with a receiver whose expected type depends
 * on the kind.
 */
package app.credits

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.theme.appColors
import app.theme.appTypography

// kind 0: snackbar host content, kind 1: top app bar actions, other kinds: lazy list header item
class CreditsSlots(private val kind: Int) {

    companion object {

        val snackbarHostContent : CreditsSlots = CreditsSlots(0)

        val topAppBarContent : CreditsSlots = CreditsSlots(1)

        val lazyItemContent : CreditsSlots = CreditsSlots(2)

    }

    @Composable
    operator fun invoke(receiver: Any) {

        when (kind) {

            0 -> {
                // Kind 0 needs a SnackbarData receiver; any other type throws ClassCastException
                // here.
                val snackbarData = receiver as SnackbarData
                Snackbar(
                    modifier = Modifier.padding(12.dp)
                ) {
                    Text(snackbarData.visuals.message)
                }
            }

            // Kind 1 draws nothing, so the top bar gets no actions.
            1 -> Unit

            else -> {

                // The same 24 dp goes above the title and below the description, spacing the
                // header evenly before the first pack.
                val outerPadding = 24.dp

                Text(
                    text = stringResource(id = R.string.select_plan_title),
                    modifier = Modifier.padding(top = outerPadding),
                    color = appColors().titleText,
                    style = appTypography().titleLarge
                )
                Text(
                    text = stringResource(id = R.string.select_plan_description),
                    modifier = Modifier.padding(top = 8.dp, bottom = outerPadding),
                    color = appColors().descriptionText,
                    style = appTypography().bodyMedium
                )

            }

        }

    }

}
