/*
 * Wraps a Material3 TextField as the onboarding's single-line input. The caller owns the text
 * through value and onValueChange, so the field shows only what the caller passes back. Typed text
 * and placeholder both use the centred headline style, in textPrimary and hint. Container and
 * indicator colours are transparent whether focused or not, leaving only the text and a
 * CursorColor cursor.
 */
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import palette.CursorColor
import theme.appColors
import theme.appTypography

/** A one-line text field on no background, centred, with a faint placeholder (the onboarding inputs). */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
) {
    // singleLine stops Enter from adding a newline, so what that key does is left to the caller's
    // keyboardOptions.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = appTypography.headline.copy(color = appColors.textPrimary, textAlign = TextAlign.Center),
        placeholder = { Text(placeholder, Modifier, appColors.hint, style = appTypography.headline.copy(textAlign = TextAlign.Center)) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            cursorColor = CursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
