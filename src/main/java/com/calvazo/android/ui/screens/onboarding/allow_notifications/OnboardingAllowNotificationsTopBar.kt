/*
 * Draws the notifications step's top bar: a full-width row that right-aligns a single skip button
 * and calls onSkip on a tap. The state's skipActionIsVisible flag alone decides whether the button
 * is there.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Theme
import com.calvazo.android.R

/** The notifications step's top bar: a skip action once the user has been asked. */
@Composable
internal fun OnboardingAllowNotificationsTopBar(
    state: OnboardingAllowNotificationsScreenState,
    onSkip: () -> Unit,
) {
    // The status bar inset comes before the 64dp height, so the bar is the inset plus 64dp tall;
    // the 8dp padding sits inside those 64dp, leaving 48dp for the button.
    Row(
        modifier = Modifier.statusBarsPadding().fillMaxWidth().height(64.dp).padding(8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the flag is false the row stays empty but keeps its height, so the content below
        // does not move.
        if (state.skipActionIsVisible) {
            TextButton(onClick = onSkip) {
                Text(stringResource(R.string.general_skip), color = Theme.colors.textPrimary)
            }
        }
    }
}
