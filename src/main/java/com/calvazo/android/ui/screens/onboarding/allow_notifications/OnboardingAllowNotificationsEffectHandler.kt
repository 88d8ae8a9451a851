/*
 * Carries out the reducer's effects on the Android side. It serves as the collector of the
 * reducer's effect flow, so emit runs once for each effect, in order. A permission request goes
 * either through the launcher, whose result comes back to the reducer as an event, or to the
 * system settings. Navigation calls the supplied callback.
 */
package com.calvazo.android.ui.screens.onboarding.allow_notifications

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.activity.result.ActivityResultLauncher

import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingAllowNotificationsEffectHandler(
    private val onNavigateToNextScreen: () -> Unit,
    private val permissionRequester: ActivityResultLauncher<String>,
    private val context: Context,
) :
    FlowCollector<OnboardingAllowNotificationsScreenEffect> {
    override suspend fun emit(value: OnboardingAllowNotificationsScreenEffect) {
        when (value) {
            OnboardingAllowNotificationsScreenEffect.RequestNotificationPermission -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    permissionRequester.launch(Manifest.permission.POST_NOTIFICATIONS)
                else {
                    // Before Android 13 there is no runtime permission; open the app's notification settings
                    Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        // No permission result event is sent on this path, so the reducer never
                        // emits NavigateToNextScreen because of it.
                        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }.also(context::startActivity)
                }
            }

            OnboardingAllowNotificationsScreenEffect.NavigateToNextScreen ->
                onNavigateToNextScreen()
        }
    }
}
