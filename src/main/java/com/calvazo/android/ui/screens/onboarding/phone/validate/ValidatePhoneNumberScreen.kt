/*
 * Renders the verification-code step of phone onboarding and connects it to
 * ValidatePhoneNumberViewModel. Keystrokes and the Continue tap go to the view model as events.
 * Its state flow drives the field text, the busy spinner and the error dialog, and its effect flow
 * carries the success signal out to the caller. The code text is kept in two places: in the view
 * model state, which the field shows, and in a local remembered copy, which enables the button and
 * is what gets submitted. The error dialog sits outside the main column, so it overlays the whole
 * screen.
 */
package com.calvazo.android.ui.screens.onboarding.phone.validate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calvazo.android.R
import components.ChipButton
import components.collectWithLifecycle
import palette.CursorColor
import theme.appColors
import theme.appTypography

@Composable
fun ValidatePhoneNumberScreen(
    vm: ValidatePhoneNumberViewModel,
    onPhoneCodeValidated: (LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated) -> Unit,
    onBackPressed: () -> Unit
) {
    // Keyed on Unit, the collector starts once when the screen enters composition and keeps
    // running across recompositions until the screen leaves. Only OnPhoneCodeValidated is handled,
    // and it is passed unchanged to the caller's callback.
    LaunchedEffect(key1 = Unit) {
        vm.effectFlow.collect {
            when (it) {
                is LoginValidatePhoneNumberScreenEffect.OnPhoneCodeValidated -> onPhoneCodeValidated(
                    it
                )
            }
        }
    }

    // Local copy of the typed code, updated on every keystroke and kept across recompositions. It
    // starts empty, so Continue begins disabled.
    var smsCode by remember { mutableStateOf("") }

    // Each emission recomposes whatever reads loading, smsCode or showValidationErrorDialog below.
    val state by vm.stateFlow.collectWithLifecycle()

    // imePadding lifts the whole layout above the soft keyboard, so the Continue button at the
    // bottom stays reachable while typing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(appColors().background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .statusBarsPadding()
                .fillMaxWidth()
                .height(64.dp)
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back only calls the caller's callback; the view model is not told.
            ChipButton(
                drawableRes = R.drawable.ic_short_arrow_left_24,
                contentDescription = "Back",
                onClick = { onBackPressed() }
            )
            Text(
                text = stringResource(R.string.dlg_phone_code),
                color = appColors().textPrimary,
                style = appTypography().title,
            )
            // Invisible counterpart of the back button, keeps the title centered
            ChipButton(
                modifier = Modifier.alpha(0f),
                drawableRes = R.drawable.ic_close_24,
                contentDescription = "Close"
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            // weight(1f) gives the input box all the height the button does not use, which centres
            // the field vertically and pins the button to the bottom.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Verification code input
                TextField(
                    value = state.smsCode ?: "",
                    onValueChange = {
                        smsCode = it
                        vm.sendEvent(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeEnteredEvent(it))
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = appTypography().title.copy(
                        color = appColors().textPrimary,
                        fontSize = 32.sp
                    ),
                    placeholder = { Text(text = "Enter verification code") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = appColors().textPrimary,
                        unfocusedTextColor = appColors().textPrimary,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        cursorColor = CursorColor,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
            // Submits the local copy, not state.smsCode. The button is enabled only when that copy
            // has a non-whitespace character and no request is in flight. For example, "  " keeps
            // it disabled, and loading = true blocks a second submit while one is running.
            Button(
                onClick = {
                    vm.sendEvent(
                        LoginValidatePhoneNumberScreenEvent.OnVerificationCodeSubmitted(
                            smsCode
                        )
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .navigationBarsPadding(),
                enabled = !smsCode.isBlank() && !state.loading,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = appColors().primary)
            ) {
                // The spinner replaces the label while state.loading is true;
                // VerifyPhoneCodeEffectLambda sets it back to false when its attempt ends.
                if (state.loading) {
                    CircularProgressIndicator()
                } else {
                    Text(text = "Continue")
                }
            }
        }
    }

    // The dialog stays up until OnVerificationCodeErrorDialogDismissed clears the flag; both the
    // outside tap and the OK button send the same event.
    if (state.showValidationErrorDialog) {
        // The same fixed message appears whether the service rejected the code or the request
        // threw, because VerifyPhoneCodeEffectLambda sets this one flag in both cases.
        AlertDialog(
            onDismissRequest = {
                vm.sendEvent(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed)
            },
            confirmButton = {
                TextButton(onClick = {
                    vm.sendEvent(LoginValidatePhoneNumberScreenEvent.OnVerificationCodeErrorDialogDismissed)
                }) {
                    Text(text = "OK")
                }
            },
            title = { Text(text = "Validation error") },
            text = { Text(text = "The verification code could not be validated.") },
            shape = RoundedCornerShape(16.dp)
        )
    }

}
