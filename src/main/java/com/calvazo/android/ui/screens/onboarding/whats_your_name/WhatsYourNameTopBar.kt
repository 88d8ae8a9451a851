/*
 * Builds the name step's top bar as a function object that takes a composer: a status-bar-padded
 * 64dp row with one right-aligned skip button, which sends OnSkipClicked to the view model. The
 * label is read through the held Context instead of a composition resource lookup, and the colour
 * comes from appColors.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import theme.appColors

/** The name step's top bar (compiled form: composer, changed): skipping goes on without a name. */
class WhatsYourNameTopBar(
    private val context: Context,
    private val viewModel: OnboardingWhatsYourNameViewModel?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(
                modifier = Modifier.statusBarsPadding().fillMaxWidth().height(64.dp).padding(8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null view model the button is still shown, but a tap sends nothing.
                TextButton(onClick = { viewModel?.sendEvent(OnboardingWhatsYourNameEvent.OnSkipClicked) }) {
                    Text(context.getString(R.string.general_skip), color = appColors.textPrimary)
                }
            }
        }
        // The composable lambda runs with the passed composer and 0 as its change flags; changed
        // is not used.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
