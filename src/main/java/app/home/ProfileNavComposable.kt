/*
 * Renders the profile graph for one back stack entry, reading the user handle and self flag from
 * its typed route and wiring each navigation callback to a controller. Settings and in-graph
 * destinations go through the inner controller, going up or popping uses the parent controller,
 * and root navigation is forwarded to onNavigate.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.profile.ProfileNavGraph
import com.calvazo.android.ui.screens.navigation.NavDestination

internal class ProfileNavComposable(
    private val navController: NavHostController,
    private val parentNavController: NavHostController,
    private val onNavigate: (NavDestination) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Rebuilds the typed destination from the entry's saved arguments to get userHandle and
        // isSelf.
        val args = entry.toRoute<NavDestination.ProfileNav.ProfileNavGraphDestination>()
        val onNavigateToSettings = remember(navController) {
            { navController.navigate(NavDestination.SettingsNav.SettingsNavGraphDestination) }
        }
        // Both back actions use the parent controller, so they leave this graph rather than moving
        // within navController.
        val onNavigateUp = remember<() -> Unit>(parentNavController) {
            { parentNavController.navigateUp() }
        }
        val onPopBackStack = remember<() -> Unit>(parentNavController) {
            { parentNavController.popBackStack() }
        }
        val onNavigateTo = remember(navController) {
            { destination: NavDestination -> navController.navigate(destination) }
        }
        val onRootNavigate = remember(onNavigate) {
            { destination: NavDestination -> onNavigate(destination) }
        }
        ProfileNavGraph(
            userHandle = args.userHandle,
            isSelf = args.isSelf,
            onNavigateToSettings = onNavigateToSettings,
            onNavigateUp = onNavigateUp,
            onPopBackStack = onPopBackStack,
            onNavigateTo = onNavigateTo,
            onRootNavigate = onRootNavigate,
        )
    }
}
