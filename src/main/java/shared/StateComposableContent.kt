/*
 * Draws the username handle screen's error dialog body as a card. invoke reads the dialog
 * messaging from the held state, builds a card with the error title, the error message and an OK
 * button, and composes it right away in the caller's composer.
 */
package shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState
import theme.appColors
import theme.appTypography

/**
 * Dialog bodies drawn from a screen state (compiled form: composer, changed); kind 5 is the handle
 * screen's error: its title, its message and an OK that runs the message's action.
 */
class StateComposableContent(private val state: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The kind is not read here, so every call draws the same dialog.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The state must be the handle screen's state, and any other type throws
        // ClassCastException. The messaging itself may be null.
        val message = (state as OnboardingUsernameHandleScreenState).errorDialogMessaging
        // This is a lambda so it can be run through the composer passed to invoke.
        val content: @Composable () -> Unit = {
            Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = appColors.surface)) {
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // A null messaging or a null title shows an empty line.
                    Text(message?.errorTitle.orEmpty(), color = appColors.textPrimary, style = appTypography.headline)
                    Text(message?.errorMessage.orEmpty(), color = appColors.textPrimary, style = appTypography.body)
                    // With no messaging or no call to action, tapping OK does nothing.
                    TextButton(onClick = { message?.callToAction?.invoke() }, modifier = Modifier.align(Alignment.End)) {
                        Text(stringResource(R.string.ok), color = appColors.accent)
                    }
                }
            }
        }
        // This runs the lambda as its JVM form, which takes a composer and a changed mask, with no
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
