package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountContents
import app.account.StateSetter
import app.clip.ClipUiState
import app.clip.ComposeSlotRenderer
import app.home.HomeUiState
import app.onboarding.screens.AvatarOrInitial
import app.settings.SettingsContents
import app.state.StateAction
import app.theme2.LocalAppColors

/** Composable content pieces sharing one [state]; [kind] selects the content. */
class SubscriptionContentLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 carries the Composer and p2 carries the change flags as a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> {
                    // The actions are remembered without keys, so each keeps the state captured at
                    // first composition.
                    val onClick = remember { StateAction(state, 5) }
                    TextButton(onClick = onClick, content = PaywallContents.textButtonContent)
                }
                1 -> {
                    val onClick = remember { StateAction(state, 7) }
                    TextButton(onClick = onClick, content = AccountContents.textButtonContent)
                }
                2 -> BoxColumn(state)
                3 -> {
                    // Kinds 3, 2 and the default each cast state.value to a different type, so the
                    // value must match the kind.
                    val uiState = state.value as ClipUiState
                    Text(uiState.text, color = LocalAppColors.current.textColor)
                }
                4 -> {
                    val onClick = remember { StateAction(state, 17) }
                    TextButton(onClick = onClick, content = SettingsContents.textButtonContent)
                }
                5 -> {
                    @Suppress("UNCHECKED_CAST")
                    Card(
                        content = rememberComposableLambda(-862015310, true, ComposeSlotRenderer(state, 3))
                            as @Composable ColumnScope.() -> Unit
                    )
                }
                6 -> {
                    @Suppress("UNCHECKED_CAST")
                    Card(
                        content = rememberComposableLambda(1555816553, true, ComposeSlotRenderer(state, 4))
                            as @Composable ColumnScope.() -> Unit
                    )
                }
                else -> {
                    val homeState = state.value as HomeUiState
                    AvatarOrInitial(
                        Modifier.size(24.dp),
                        homeState.title,
                        ""
                    )
                }
            }
        }
        // Runs the content on the composer handed in by the caller.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
        // The result is always Unit.
        return Unit
    }

    @Composable
    private fun BoxColumn(state: MutableState<Any?>) {
        Column {
            Text(stringResource(R.string.code_safety_button))
            Spacer(Modifier.height(16.dp))
            // state must hold a String here. A null or non-String value throws.
            val value = state.value as String
            // Each edit writes the new text straight back into state, which recomposes the field
            // with that value.
            val onValueChange = remember { StateSetter(state, 0) }
            OutlinedTextField(value = value, onValueChange = onValueChange)
        }
    }
}
