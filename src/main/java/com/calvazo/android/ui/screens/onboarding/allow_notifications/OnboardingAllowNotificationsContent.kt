/*
 * Lays out the body of the notifications onboarding screen. A weighted block holds the title and
 * the centred subtitle, with an Allow button and a Skip button below it. Allow requests nothing by
 * itself: it sends RequestNotificationPermission to the reducer, which turns it into an effect
 * that the screen's effect handler carries out. Skip calls onReadyForNextScreen directly, so it
 * leaves without going through the reducer or changing state.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.components.Button
import app.theme.Theme

import com.calvazo.android.R


@Suppress("LongMethod")
@Composable
internal fun OnboardingAllowNotificationsContent(
    innerPadding: PaddingValues,
    reducer: OnboardingAllowNotificationsReducer,
    onReadyForNextScreen: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(innerPadding)
            .fillMaxSize()
            .background(Theme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this block all the height the two buttons leave over, which pushes the
        // buttons to the bottom. SpaceEvenly then spreads the two texts inside that block.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            Text(text = stringResource(R.string.notifications_allow_screen_title),
                style = Theme.typography.headline,
                color = Theme.colors.textPrimary)
            Text(text = stringResource(R.string.notifications_allow_screen_subtitle),
                modifier = Modifier.padding(16.dp),
                style = Theme.typography.headline2,
                color = Theme.colors.textPrimary,
                textAlign = TextAlign.Center)
        }
        Button(text = stringResource(R.string.general_allow),
            onClick = {
                reducer.sendEvent(OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission)
            },
            modifier = Modifier
                .padding(horizontal = 8.dp))
        // Its container colour matches the background, so it shows as a plain text-style secondary
        // action under Allow.
        Button(text = stringResource(R.string.general_skip),
            onClick = { onReadyForNextScreen() },
            containerColor = Theme.colors.background,
            contentColor = Theme.colors.textPrimary,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 16.dp))
    }
}
