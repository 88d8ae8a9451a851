/*
 * Wires the notifications onboarding screen together. It reads the reducer's state, registers the
 * permission launcher and collects effects into an effect handler, then draws the top bar and the
 * content in a Scaffold. Both the top bar and the content receive onReadyForNextScreen, so the
 * user can skip from either.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext

@Composable
fun OnboardingAllowNotificationsScreen(
    reducer: OnboardingAllowNotificationsReducer,
    onReadyForNextScreen: () -> Unit,
) {
    val state = reducer.stateFlow.collectAsState().value
    val context = LocalContext.current
    // The launcher sends the system's grant result back to the reducer as an
    // OnNotificationPermissionResult event.
    val permissionRequester =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            reducer.sendEvent(
                OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult(isGranted)
            )
        }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        reducer.effectFlow.collect(
            OnboardingAllowNotificationsEffectHandler(
                onNavigateToNextScreen = onReadyForNextScreen,
                permissionRequester = permissionRequester,
                context = context,
            )
        )
    }

    Scaffold(
        topBar = {
            OnboardingAllowNotificationsTopBar(state = state, onSkip = onReadyForNextScreen)
        },
        content = { innerPadding ->
            OnboardingAllowNotificationsContent(
                innerPadding = innerPadding,
                reducer = reducer,
                onReadyForNextScreen = onReadyForNextScreen,
            )
        },
    )
}
