/*
 * Draws one of several small UI pieces chosen by a fixed kind number, all fed from one shared
 * MutableState<Any?>. Each kind reads state.value as a different type (String, ClipUiState,
 * HomeUiState) or passes the whole state to an action, so a caller has to pair each kind with a
 * state holding the matching value.
 */
package app.paywall

// Kinds 0 to 4 and the last case of SubscriptionContentLambda, and its BoxColumn, as they stood in the first commit.
// No code builds these kinds, and they name classes and resources that exist nowhere (app.state.StateAction,
// PaywallContents, app.account.AccountContents, app.settings.SettingsContents, app.clip.ClipUiState,
// HomeUiState.title, R.string.code_safety_button), so this file stays out of the build.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountContents
import app.account.StateSetter
import app.clip.ClipUiState
import app.home.HomeUiState
import app.onboarding.screens.AvatarOrInitial
import app.settings.SettingsContents
import app.state.StateAction
import app.theme2.LocalAppColors

/**
 * Both the state and the kind are fixed at construction, so one instance always draws the same
 * branch against the same holder.
 */
private class SubscriptionContentLeftOut(private val state: MutableState<Any?>, private val kind: Int) {
    @Composable
    fun content() {
            // Kinds 0, 1 and 4 differ only in the number given to StateAction and in the button
            // content they show.
            when (kind) {
                0 -> {
                    // remember has no keys, so the action is built once for this call site and
                    // reused on every recomposition.
                    val onClick = remember { StateAction(state, 5) }
                    TextButton(onClick = onClick, content = PaywallContents.textButtonContent)
                }
                1 -> {
                    val onClick = remember { StateAction(state, 7) }
                    TextButton(onClick = onClick, content = AccountContents.textButtonContent)
                }
                2 -> BoxColumn(state)
                3 -> {
                    // The unchecked cast throws ClassCastException when the state holds anything
                    // but a ClipUiState.
                    val uiState = state.value as ClipUiState
                    Text(uiState.text, color = LocalAppColors.current.textColor)
                }
                4 -> {
                    val onClick = remember { StateAction(state, 17) }
                    TextButton(onClick = onClick, content = SettingsContents.textButtonContent)
                }
                else -> {
                    // Reached by every kind above 4 and by negative kinds; any of these fails here
                    // unless the state holds a HomeUiState.
                    val homeState = state.value as HomeUiState
                    AvatarOrInitial(
                        Modifier.size(24.dp),
                        homeState.title,
                        ""
                    )
                }

            }
    }

    @Composable
    private fun BoxColumn(state: MutableState<Any?>) {
        Column {
            Text(stringResource(R.string.code_safety_button))
            Spacer(Modifier.height(16.dp))
            // A null value fails this cast just as a non-String does, so kind 2 needs a String in
            // the state before it first composes.
            val value = state.value as String
            val onValueChange = remember { StateSetter(state, 0) }
            OutlinedTextField(value = value, onValueChange = onValueChange)
        }
    }
}
