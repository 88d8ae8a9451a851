/*
 * Feeds every onboarding result to a navigation handler; the collect call never returns normally,
 * so only cancellation stops it.
 */
package app.main

import androidx.navigation.NavHostController

suspend fun MainViewModel.collectNavigation(navController: NavHostController) {
    events.collect(NavigationEventHandler(navController))
}
