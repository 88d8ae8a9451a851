package app.actions

// Kinds 0-2 and 5 and above of ScreenContentLambda as they stood in the first commit. Nothing builds them (no caller
// constructs those kinds) and they name classes or members that exist nowhere (ArtistUiState.title,
// app.header.HeaderUiState, MessageData, ButtonComponent.Primary/Container, SystemThemeUtils, MainActivityAction,
// CaptureItemComponent, CaptureItemDefaults); ScreenContentLambda.kt holds kinds 3 and 4. This file stays out of the build.

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account.OnboardingLambda
import app.account.UiState as AccountUiState
import app.activity.MainActivityAction
import app.header.HeaderUiState
import app.notifications2.NotificationComposables
import app.onboarding.routes.CaptureNodeHolder
import app.paywall.BillingViewModel
import app.paywall.ViewModelAction
import app.paywall.ComposableSingletons as PaywallComposableSingletons
import app.settings.SystemThemeUtils
import app.theme2.ThemeDefaults
import app.ui.common.TreeUtils
import app.ui.compose.ButtonComponent
import app.ui.compose.CaptureItemComponent
import app.ui.compose.CaptureItemDefaults
import app.ui.compose.ChipComponent
import app.ui.compose.MaterialText
import app.ui.compose.MessageData
import app.ui.runtime.ComposableLambdas
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.a2_2
import com.calvazo.android.MainActivity
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenState
import ui.compose3.ComposableSingletons as Compose3ComposableSingletons
import ui.compose3.ContextAction
import ui.compose3.ScreenStateHolder
import ui.compose3.StateUpdater

private class ScreenContentLambdaLeftOut(
    private val state: Any?,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                MaterialText(
                    text = (state as ArtistUiState?)?.title ?: "",
                    color = ThemeDefaults.LocalDpSmall.current.contentColor,
                )
            }
            1 -> {
                // The remember key is state, so the click handler is rebuilt only when the
                // captured state object changes, not on every recomposition.
                ButtonComponent.Primary(
                    onClick = remember(state) { ViewModelAction(state as BillingViewModel?, 1) },
                    buttonScreenContent = PaywallComposableSingletons.buttonLambda,
                )
            }
            2 -> {
                // Unlike the other branches this cast is non-null, so a null state throws instead
                // of showing empty text.
                MaterialText(
                    text = (state as MessageData).visuals.message,
                    color = ThemeDefaults.LocalDpSmall.current.contentColor,
                    style = ThemeDefaults.LocalDpMedium.current.bodyStyle,
                )
            }
            5 -> {
                ButtonComponent.Container(
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.create(
                        -504953757,
                        OnboardingLambda(state as OnboardingUsernameHandleScreenState?, 4),
                        currentComposer,
                    ),
                )
            }
            6 -> {
                MaterialText(
                    text = (state as HeaderUiState?)?.title ?: "",
                    color = ThemeDefaults.LocalDpSmall.current.contentColor,
                )
            }
            7 -> {
                ButtonComponent.Primary(
                    onClick = remember(state) { ContextAction(state as Context?, 1) },
                    buttonScreenContent = Compose3ComposableSingletons.TITLE_LAMBDA,
                )
            }
            8 -> {
                ButtonComponent.Primary(
                    onClick = remember(state) { StateUpdater(state as ScreenStateHolder?, 1) },
                    buttonScreenContent = Compose3ComposableSingletons.SUBTITLE_LAMBDA,
                )
            }
            9 -> {
                SystemThemeUtils.Toggle(
                    systemTheme = null,
                    onLightModeClick = remember(state) { MainActivityAction(state as MainActivity?, 8) },
                )
            }
            else -> {
                // The bottom padding call uses mask 13, which keeps only the top value of 28 and
                // leaves the other sides at their defaults.
                CaptureItemComponent.Render(
                    state = NotificationComposables.content,
                    modifier = a_2.p(Modifier, 0f, 28f, 0f, 0f, 13),
                    brush1 = CaptureItemDefaults.colors(ThemeDefaults.LocalDpSmall.current.contentColor),
                    containerState = state as CaptureNodeHolder?,
                )
            }
        }
    }
}
