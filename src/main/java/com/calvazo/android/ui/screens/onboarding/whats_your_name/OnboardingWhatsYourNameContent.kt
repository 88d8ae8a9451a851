/*
 * Renders the onboarding name step: a centred text field showing the state's displayName, a faded
 * hint below it and a continue button. The screen keeps no state of its own. Each keystroke and
 * the button click become OnboardingWhatsYourNameEvent values passed to viewModel.sendEvent. The
 * field only shows new text once the view model's state comes back holding it.
 */
package com.calvazo.android.ui.screens.onboarding.whats_your_name

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.TextInputField
import com.calvazo.android.R
import components.PrimaryButton
import theme.LocalDp
import theme.LocalTxt

@Composable
fun OnboardingWhatsYourNameContent(
    viewModel: OnboardingWhatsYourNameViewModel,
    state: OnboardingWhatsYourNameState,
    innerPadding: PaddingValues,
) {
    val dp = LocalDp.current
    val txt = LocalTxt.current
    // Read once per composition, so the continue click sends the text from the latest
    // recomposition. The view model's save path uses state.displayName rather than this event
    // value.
    val displayName = state.displayName

    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .background(dp.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this box all height left after the hint and button, which pushes those
        // two to the bottom while the field sits centred in the free space.
        Box(
            Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            TextInputField(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                placeholder = "Alex Carter",
                value = displayName,
                onValueChange = {
                    viewModel.sendEvent(
                        OnboardingWhatsYourNameEvent.OnDisplayNameInput(it),
                    )
                },
            )
        }
        Text(
            stringResource(R.string.onboarding_whats_your_name_change_name_hint),
            color = dp.textPrimary.copy(alpha = 0.5f),
            style = txt.smallBody,
        )
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            text = stringResource(R.string.onboarding_continue),
        ) {
            viewModel.sendEvent(
                OnboardingWhatsYourNameEvent.OnSaveClicked(displayName),
            )
        }
    }
}
