/*
 * Decodes the typed logged-in graph route from this back-stack entry and starts LoggedInNavGraph
 * with its isOnboarding flag, set by whichever event navigated here.
 */
package app.flow2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.loggedin.LoggedInNavGraph
import com.calvazo.android.ui.screens.navigation.NavDestination

@Composable
fun LoggedInRouteContent(
    route: NavBackStackEntry,
) {
    val destination: NavDestination.LoggedInNav.LoggedInNavGraphDestination =
        route.toRoute<NavDestination.LoggedInNav.LoggedInNavGraphDestination>()

    LoggedInNavGraph(null, destination.isOnboarding)
}
