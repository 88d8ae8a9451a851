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

    /**
     * The notifications tab (NotificationsScreen) under its top bar's scroll behaviour; a tap on a
     * person opens their profile through [onOpenProfile]. Default: the screen's own view model.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(viewModel: app.notifications2.NotificationsViewModel?, scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior,
          onOpenProfile: Function1<*, *>, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST") val open = onOpenProfile as (Any?) -> Any?
        val content: @Composable () -> Unit = {
            app.notifications2.NotificationsScreen(viewModel ?: androidx.hilt.navigation.compose.hiltViewModel(), open, {}, null, scrollBehavior)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
