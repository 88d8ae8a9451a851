/*
 * Turns each AppEvent from the view model's event flow into a navigation call, a view model call
 * or the reset callback. Every navigating branch builds the same options: launch single top and
 * pop up to destination id 0, inclusive. The logged-out, logged-in and NotificationLoader branches
 * clear the loading flag before navigating, while onboarding navigates without touching it.
 */
package app.flow2

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector responsible for translating ViewModel events into Navigation actions.
 */
class NavEventCollector(
    private val navController: NavHostController,
    private val viewModel: AppViewModel,
    private val onReset: () -> Unit,
) : FlowCollector<AppEvent> {

    override suspend fun emit(value: AppEvent) {
        when (value) {
            ShowOnboardingEvent -> {
                // Onboarding opens the logged-in graph with isOnboarding true, which
                // LoggedInRouteContent reads back from the route.
                navController.navigate(
                    route = NavDestination.LoggedInNav.LoggedInNavGraphDestination(true),
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, true)
                        .build(),
                )
            }
            is OnboardingEvent -> {
                // Only stores the flag on the view model, and no navigation happens.
                viewModel.isOnboarding = value.isOnboarding
            }
            // Not handled by navigation
            ToastEvent, SnackbarEvent, DialogEvent -> Unit
            ResetEvent -> {
                // The reset callback comes from the shell, and syncUserIdentity emits ResetEvent
                // after it syncs a non-null user.
                onReset()
            }
            LoggedOutEvent -> {
                // Loading is cleared first so the splash overlay drawn over the NavHost goes away
                // on the new graph.
                viewModel.setLoading(false)
                navController.navigate(
                    route = NavDestination.LoggedOutNav.LoggedOutNavGraphDestination,
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, true)
                        .build(),
                )
            }
            RefreshSessionEvent -> {
                viewModel.refreshSession()
            }
            ClearSessionEvent -> {
                viewModel.clearSession()
            }
            LoggedInEvent -> {
                viewModel.setLoading(false)
                navController.navigate(
                    route = NavDestination.LoggedInNav.LoggedInNavGraphDestination(false),
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, true)
                        .build(),
                )
            }
            // An OAuth sign-in: a new account starts on onboarding, like ShowOnboardingEvent.
            is NotificationLoader -> {
                // isNewUser picks the flag, so true lands on onboarding and false on the plain
                // logged-in graph.
                viewModel.setLoading(false)
                navController.navigate(
                    route = NavDestination.LoggedInNav.LoggedInNavGraphDestination(value.isNewUser),
                    navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(0, true)
                        .build(),
                )
            }
            // A failed OAuth sign-in stays on the signed-out graph.
            SignInFailed -> viewModel.setLoading(false)
            JwtRefreshed, RefreshSkipped, IdentityRefreshed -> Unit
        }
    }
}
