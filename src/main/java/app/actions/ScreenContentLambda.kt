/*
 * Renders one of two small Compose fragments, picked by an integer kind fixed at construction, by
 * casting an untyped state object to the screen state that kind expects. Kind 3 draws a vertically
 * centred row that shows either a loading indicator or a status text with an icon, driven by the
 * account UI state. Kind 4 draws the selected country's name from the phone login state, or a
 * fallback string. Each instance is itself a composable lambda, so it can fill any `@Composable ()
 * -> Unit` slot.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.account.OnboardingLambda
import app.account.UiState as AccountUiState
import app.notifications2.NotificationComposables
import app.onboarding.routes.CaptureNodeHolder
import app.paywall.BillingViewModel
import app.paywall.ViewModelAction
import app.paywall.ComposableSingletons as PaywallComposableSingletons
import app.theme2.ThemeDefaults
import app.ui.common.TreeUtils
import app.ui.compose.ButtonComponent
import app.ui.compose.ChipComponent
import app.ui.compose.MaterialText
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.a2_2
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState
import ui.compose3.ComposableSingletons as Compose3ComposableSingletons
import ui.compose3.ContextAction
import ui.compose3.ScreenStateHolder
import ui.compose3.StateUpdater

/** Captured composable lambdas; [kind] selects which content is shown for [state]. */
internal class ScreenContentLambda(
    private val state: Any?,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The kind is fixed at construction, so each instance always renders the same branch. Kinds 0-2
        // and 5 and above are in ScreenContentLambdaLeftOutKinds.kt, out of the build.
        when (kind) {
            3 -> {
                // The cast targets a nullable type, so a null state passes through and is handled
                // below; a non-null object of another type throws ClassCastException.
                val uiState = state as AccountUiState?
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Loading takes precedence, so while isScreenLoading is true the text and icon
                    // are not composed at all. A null state skips this branch and reaches the
                    // else.
                    if (uiState != null && uiState.isScreenLoading) {
                        TreeUtils.Loading(d_2.p(Modifier, 24f))
                    } else {
                        // The text comes from one of two string resources: isPro true picks one,
                        // while isPro false or a null state picks the other.
                        MaterialText(
                            text = if (uiState != null && uiState.isPro) stringResource(2131886761) else stringResource(2131886760),
                            modifier = a_2.p(Modifier, 0f, 0f, 8f, 0f, 11),
                            style = ThemeDefaults.LocalDpMedium.current.bodyStyle,
                        )
                        ChipComponent.Icon(painterResource(2131230939), null)
                    }
                }
            }
            4 -> {
                // This is the same nullable cast as kind 3. The elvis chain uses the fallback
                // string when the state is null or no country is selected.
                val phoneState = state as LoginPhoneNumberScreenState?
                MaterialText(
                    text = phoneState?.selectedCountry?.name ?: stringResource(2131886813),
                    modifier = d_2.f(Modifier, 1f),
                    color = ThemeDefaults.LocalDpSmall.current.hintColor,
                    style = ThemeDefaults.LocalDpMedium.current.inputStyle,
                )
            }
            else -> error("ScreenContentLambda kind $kind is not in the build")
        }
    }
}
