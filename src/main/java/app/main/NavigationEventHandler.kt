/*
 * Turns onboarding results into navigation. Home goes to the home screen after clearing the back
 * stack up to and including destination id 0. Create does the same and then pushes the create
 * graph. None leaves navigation unchanged.
 */
package app.main

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that navigates on each onboarding result emitted by MainViewModel.
 */
class NavigationEventHandler(
    private val navController: NavHostController
) : FlowCollector<OnboardingResult> {

    override suspend fun emit(result: OnboardingResult) {
        when (result) {
            OnboardingResult.Home -> {
                // launchSingleTop keeps a second home entry from stacking when home is already on
                // top.
                navController.navigate(NavDestination.HomeNav.HomeScreenDestination) {
                    launchSingleTop = true
                    popUpTo(0) { inclusive = true }
                }
            }
            OnboardingResult.Create -> {
                // Home is the underlying screen, create nav is on top
                navController.navigate(NavDestination.HomeNav.HomeScreenDestination) {
                    launchSingleTop = true
                    popUpTo(0) { inclusive = true }
                }
                // Runs after the first navigate, so the create graph, given a null argument, lands
                // on the freshly cleared stack.
                navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
            }
            OnboardingResult.None -> {}
        }
    }
}
