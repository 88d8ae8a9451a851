/*
 * Composable row content for the billing screen's bars and buttons, shared as three fixed
 * instances picked by kind; the RowScope is never used.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.ThemeDefaults
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

internal class SubscriptionLambda private constructor(
    private val kind: Int
) : @Composable (RowScope) -> Unit {

    @Composable
    override operator fun invoke(scope: RowScope) {
        // Kind 0 draws nothing, while kinds 1 and 2 both draw the done label, taking its
        // typography from localDpMedium and its colour from localDpSmall.
        when (kind) {
            // empty top app bar content
            0 -> {}

            1 -> {
                Text(
                    text = stringResource(R.string.billing_paywall_done),
                    style = ThemeDefaults.localDpMedium.current.body,
                    color = ThemeDefaults.localDpSmall.current.textPrimary,
                )
            }

            else -> {
                Text(
                    text = stringResource(R.string.billing_paywall_done),
                    style = ThemeDefaults.localDpMedium.current.body,
                    color = ThemeDefaults.localDpSmall.current.textPrimary,
                )
            }
        }
    }

    /**
     * The constructor is private, so these three instances are the only way to get this content.
     */
    companion object {
        val appBarContent = SubscriptionLambda(0)
        val textButtonContent = SubscriptionLambda(1)
        val textButtonAlternate = SubscriptionLambda(2)
    }
}
