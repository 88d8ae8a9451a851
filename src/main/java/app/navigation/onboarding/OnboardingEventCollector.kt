/*
 * Turns each onboarding event from the registration flow into either a navigation call on the
 * controller or the completion callback.
 */
package app.navigation.onboarding

import android.content.Context
import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import app.settings.MediaSurface

internal class OnboardingEventCollector(
    private val context: Context,
    private val onComplete: () -> Unit,
    private val navController: NavHostController,
) : FlowCollector<OnboardingEvent> {

    override suspend fun emit(value: OnboardingEvent) = when (value) {
        // Permission is checked at collection time, so a user who already granted notifications
        // skips the permission screen and finishes onboarding.
        AllowNotificationsEvent -> {
            if (MediaSurface.hasNotificationPermission(context)) {
                onComplete()
            } else {
                navController.navigate(NavDestination.Onboarding.AllowNotificationsScreenDestination)
            }
        }

        // UsernameHandleEvent leads back to the name screen, which is also the graph's start
        // destination.
        UsernameHandleEvent -> {
            navController.navigate(NavDestination.Onboarding.WhatsYourNameScreenDestination)
        }

        // NotificationLoader is the event that opens the username handle screen.
        NotificationLoader -> {
            navController.navigate(NavDestination.Onboarding.UsernameHandleScreenDestination)
        }

        // SessionState ends onboarding with no navigation.
        SessionState -> {
            onComplete()
        }
    }
}
