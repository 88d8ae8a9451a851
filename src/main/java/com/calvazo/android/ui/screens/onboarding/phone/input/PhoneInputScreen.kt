/*
 * Shows the phone-number step of onboarding: a country selector, a number field and a continue
 * button, all drawn from the view model's state flow. Typing and button presses become events sent
 * to the view model. One-off effects from its effect flow go to
 * LoginPhoneNumberScreenEffectHandler, which is given onPhoneNumberEntered. The country picker is
 * a modal bottom sheet whose presence is gated by a local flag, and an error dialog appears while
 * the state asks for it. With a null view model every label is empty and the continue button stays
 * disabled.
 */
package com.calvazo.android.ui.screens.onboarding.phone.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import components.ResourceIconButton
import kotlinx.coroutines.launch
import palette.CursorColor
import theme.CountryPickerBottomSheet
import theme.appColors
import theme.appTypography
import theme.surfaceBackground

/**
 * The view model is nullable, so every read and send below goes through a safe call and does
 * nothing when it is absent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneInputScreen(
    viewModel: LoginPhoneNumberScreenViewModel?,
    onPhoneNumberEntered: (PhoneNumberAuthPayload) -> Unit,
    onBackPressed: () -> Unit,
) {
    // A null view model yields a null state, and each use below falls back to an empty string, a
    // hidden dialog or a disabled button.
    val state = viewModel?.stateFlow?.collectAsState()?.value
    // The MutableState holder is kept as a value rather than only used as a delegate so that the
    // same object can be handed to the effect handler, letting the handler and this screen share
    // one copy of the typed number.
    val phoneNumberState = remember { mutableStateOf("") }
    // This local copy is what the continue button submits and what decides whether the button is
    // enabled, independent of the number stored in the view model state.
    var phoneNumber by phoneNumberState
    // Skipping the partially expanded stage means the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Decides whether the sheet is in the composition at all: it is set before show() is called
    // and cleared only after hide() finishes, so the sheet can animate in and out before it is
    // removed.
    var showCountryPicker by remember { mutableStateOf(false) }
    // show() and hide() on the sheet state are suspend functions, so they need a scope that lives
    // as long as this composable.
    val scope = rememberCoroutineScope()

    // Keyed on Unit so the collector starts once per composition entry and is not restarted on
    // recomposition. A submitted number moves on; a number that is already registered is sent
    // again as a sign-in.
    LaunchedEffect(Unit) {
        viewModel?.effectFlow?.collect(LoginPhoneNumberScreenEffectHandler(onPhoneNumberEntered, viewModel, phoneNumberState))
    }

    // imePadding shrinks the layout above the soft keyboard so the field and the button stay
    // visible while typing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(appColors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Back button + title
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .statusBarsPadding()
                .fillMaxWidth()
                .height(64.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResourceIconButton(
                iconRes = R.drawable.ic_back,
                contentDescription = stringResource(R.string.back),
                onClick = { onBackPressed() },
            )
            Text(
                text = stringResource(R.string.phone_input_title),
                color = appColors.textPrimary,
                style = appTypography.labelLarge,
            )
            // Invisible icon keeps the title centred
            ResourceIconButton(
                modifier = Modifier.alpha(0f),
                iconRes = R.drawable.ic_close,
                contentDescription = stringResource(R.string.close),
            )
        }

        // Holds the input row and the continue button; the weighted inner column takes all the
        // leftover height, which pushes the button to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                // The selector and the field sit side by side, 4dp apart, and the field fills
                // whatever width the selector leaves.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Country code selector
                    val countryLabel = stringResource(R.string.select_country)
                    // The whole selector is one tap target and one accessibility node: its
                    // children's semantics are merged, and a single description is given for them.
                    Row(
                        modifier = Modifier
                            .height(60.dp)
                            .surfaceBackground(RoundedCornerShape(8.dp))
                            .padding(start = 8.dp)
                            .semantics(mergeDescendants = true) {
                                // Combines the localized label with the current country name; with
                                // no country selected it reads as the label followed by a space.
                                contentDescription = "$countryLabel ${state?.selectedCountry?.name.orEmpty()}"
                            }
                            .clickable {
                                // The flag is raised before the show animation starts so the sheet
                                // is composed and has content to animate.
                                showCountryPicker = true
                                scope.launch { sheetState.show() }
                            },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Uses the default text style and colour, unlike the code text next to it.
                        Text(
                            text = state?.selectedCountry?.name ?: "",
                        )
                        // Decorative arrow, so it has no description of its own; the merged row
                        // description covers it.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_drop_down),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 8.dp),
                            tint = appColors.iconTint,
                        )
                        // The dialling code shown here is the same prefix that the sign-in request
                        // puts in front of the typed number.
                        Text(
                            text = state?.selectedCountry?.code ?: "",
                            color = appColors.textPrimary,
                            style = appTypography.labelLarge,
                        )
                    }

                    // Phone number input
                    TextField(
                        value = state?.phoneNumber ?: "",
                        onValueChange = {
                            phoneNumber = it
                            viewModel?.sendEvent(LoginPhoneNumberScreenEvent.OnPhoneNumberEnteredEvent(it))
                        },
                        modifier = Modifier
                            .surfaceBackground(RoundedCornerShape(8.dp))
                            .height(60.dp)
                            .fillMaxWidth(),
                        textStyle = appTypography.labelLarge,
                        placeholder = {
                            Text(
                                text = stringResource(R.string.phone_input_hint),
                            )
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = appColors.textPrimary,
                            unfocusedTextColor = appColors.textPrimary,
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            cursorColor = CursorColor,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                    )
                }
            }

            // Continue button
            Button(
                onClick = {
                    viewModel?.sendEvent(LoginPhoneNumberScreenEvent.AttemptToSignUpWithPhoneNumberEvent(phoneNumber))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .navigationBarsPadding(),
                enabled = phoneNumber.isNotBlank() && state != null && !state.loading,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = appColors.buttonContainer),
            ) {
                // The spinner replaces the label while the view model reports loading; the button
                // is disabled then as well, since enabled needs a non-blank number, a non-null
                // state and loading false.
                if (state?.loading == true) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                } else {
                    Text(text = stringResource(R.string.phone_input_continue))
                }
            }
        }
    }

    // Error dialog
    if (state != null && state.showPhoneErrorDialog) {
        // Dismissal never closes the dialog locally: both tapping outside and tapping OK send the
        // dismiss event, and the dialog disappears only when the view model clears
        // showPhoneErrorDialog.
        AlertDialog(
            onDismissRequest = { viewModel?.sendEvent(LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog) },
            confirmButton = {
                TextButton(onClick = { viewModel?.sendEvent(LoginPhoneNumberScreenEvent.DismissPhoneErrorDialog) }) {
                    Text(text = stringResource(R.string.ok))
                }
            },
            title = { Text(text = stringResource(R.string.phone_error_title)) },
            text = { Text(text = stringResource(R.string.phone_error_message)) },
            shape = RoundedCornerShape(16.dp),
        )
    }

    // The sheet is composed only while the flag is set, so its state is not kept in the tree once
    // it is hidden.
    if (showCountryPicker) {
        // Arguments are positional: null, a dismiss callback, a country-selected callback that
        // forwards the choice to the view model, and the shared sheet state.
        CountryPickerBottomSheet(
            null,
            {
                // invokeOnCompletion also runs if the hide coroutine is cancelled, so the flag is
                // cleared and the sheet removed however the animation ends.
                scope.launch { sheetState.hide() }.invokeOnCompletion { showCountryPicker = false }
            },
            { country -> viewModel?.sendEvent(LoginPhoneNumberScreenEvent.SetCountryEvent(country)) },
            sheetState,
        )
    }
}
