package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme

/** App composables R8 gathered under this name, called in compiled form; other areas add theirs. */
object w1_2 {
    /** The onboarding text field (TextInputField): modifier, keyboard, placeholder, value, on change. */
    @JvmStatic
    fun a(modifier: Modifier?, keyboardOptions: KeyboardOptions, placeholder: String, value: String, onValueChange: (String) -> Unit,
          composer: Composer, changed: Int) {
        // The call is wrapped in a composable lambda so it can run on the composer passed in. A
        // null modifier falls back to the plain Modifier.
        val content: @Composable () -> Unit = {
            TextInputField(modifier ?: Modifier, keyboardOptions, placeholder, value, onValueChange)
        }
        // A composable lambda with no parameters is invoked with a composer and a changed mask.
        // This cast makes that call possible. Changed 0 marks no argument as known unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The notifications tab (NotificationsScreen) under its top bar's scroll behaviour; a tap on a
     * person opens their profile through [onOpenProfile]. Defaults (null): the screen's own view model and scroll behaviour.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(viewModel: app.notifications2.NotificationsViewModel?, scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior?,
          onOpenProfile: Function1<*, *>, composer: Composer, changed: Int) {
        // The erased Function1 is cast so it can be passed as the screen's profile opener. Nothing
        // here checks the type of the argument it receives.
        @Suppress("UNCHECKED_CAST") val open = onOpenProfile as (Any?) -> Any?
        val content: @Composable () -> Unit = {
            app.notifications2.NotificationsScreen(viewModel ?: androidx.hilt.navigation.compose.hiltViewModel(), open, {}, null,
                scrollBehavior ?: androidx.compose.material3.TopAppBarDefaults.enterAlwaysScrollBehavior())
        }
        // This runs the screen on the caller's composer, in the same way as a.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * APP (browse): a sheet that picks one of [options] (the library's sort; its body is not in the first commit):
     * [title], then one row for each option, [selected] marked. A pick goes to [onSelect], then the sheet closes
     * through [onDismiss], as a swipe does.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun d(sheetState: SheetState, title: String, options: List<String>, selected: String, modifier: Modifier?,
          onSelect: (String) -> Unit, optionIcons: Any?, onDismiss: () -> Unit) {
        // A swipe, a scrim tap or a back press also reaches onDismiss. A null modifier falls back
        // to Modifier.
        ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier, sheetState = sheetState) {
            Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                Text(title, Modifier.padding(16.dp), color = AppTheme.colors.textPrimary, style = AppTheme.typography.introCopy)
                // There is one row per option, in list order. An empty list shows only the title.
                // Every option equal to selected is marked, duplicates included.
                options.forEach { option ->
                    Row(Modifier.fillMaxWidth().clickable { onSelect(option); onDismiss() }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // The radio button and the whole row both pick, then close. onSelect runs
                        // first, so the choice is delivered before the sheet starts to close.
                        RadioButton(selected = option == selected, onClick = { onSelect(option); onDismiss() })
                        Text(option, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                    }
                }
            }
        }
    }
}
