package com.google.android.gms.internal.measurement

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** App composables R8 gathered under this name, called in compiled form; other areas add theirs. */
object w1_2 {
    /** The onboarding text field (TextInputField): modifier, keyboard, placeholder, value, on change. */
    @JvmStatic
    fun a(modifier: Modifier?, keyboardOptions: KeyboardOptions, placeholder: String, value: String, onValueChange: (String) -> Unit,
          composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextInputField(modifier ?: Modifier, keyboardOptions, placeholder, value, onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
