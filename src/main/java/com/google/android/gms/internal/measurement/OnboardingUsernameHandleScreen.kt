/*
 * Composes the onboarding handle screen from one view model. Taps become events sent to it with
 * sendEvent; it answers with new state through stateFlow, which feeds the content, and with
 * one-off effects through effectFlow, which an EffectEmitter holding onReadyForNextScreen
 * collects. A Scaffold puts a top bar with a skip button above that content.
 */
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import com.calvazo.android.ui.screens.onboarding.username_handle.EffectEmitter
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleContent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import components.collectWithLifecycle
import theme.appColors

/**
 * The handle step: the handle field under a skip action. A saved handle or a skip goes on
 * ([onReadyForNextScreen]); a taken handle shows the error and stays.
 */
@Composable
fun OnboardingUsernameHandleScreen(viewModel: OnboardingUsernameHandleViewModel, onReadyForNextScreen: () -> Unit) {
    // Keyed on the view model, the collection starts when the screen enters composition and
    // restarts only for a different view model instance, not on recomposition.
    LaunchedEffect(viewModel) { viewModel.effectFlow.collect(EffectEmitter(onReadyForNextScreen)) }
    // The by delegate reads the collected value, so each new state recomposes this function and
    // rebuilds the content with it.
    val state by viewModel.stateFlow.collectWithLifecycle()
    // The suppression covers the cast below, where an OnboardingUsernameHandleContent object is
    // used as the composable that takes the scaffold's padding.
    @Suppress("UNCHECKED_CAST")
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.statusBarsPadding().fillMaxWidth().height(64.dp).padding(8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Skip does not call onReadyForNextScreen itself; that callback is reached only
                // through the effect collector above.
                TextButton(onClick = { viewModel.sendEvent(OnboardingUsernameHandleScreenEvent.OnSkipClicked) }) {
                    Text(stringResource(R.string.general_skip), color = appColors.textPrimary)
                }
            }
        },
        content = OnboardingUsernameHandleContent(state, viewModel) as @Composable (PaddingValues) -> Unit,
    )
}
