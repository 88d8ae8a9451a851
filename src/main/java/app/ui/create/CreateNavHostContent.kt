/*
 * Draws the create flow's navigation host inside the padding given by an enclosing scaffold, as a
 * callable object. Each composition builds a NavHost on the outer controller, starting at the
 * mode-selection destination, with remembered enter and exit transitions and a graph builder that
 * carries the back callback, nested controller and optional start route.
 */
package app.ui.create

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.account.NavGraphRegistrar
import app.layout.flow.JsonConfig
import com.calvazo.android.ui.screens.navigation.NavDestination

@Suppress("UNCHECKED_CAST")
class CreateNavHostContent(
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val nestedNavController: NavHostController,
    private val startRoute: String?,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Both transitions are remembered without keys, so they are built once and reused on
            // every recomposition.
            val enterTransition = remember { JsonConfig(4) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition }
            val exitTransition = remember { JsonConfig(5) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition }
            // Keyed on the three values the builder captures, so a new builder is made only when
            // one of them changes and NavHost otherwise gets the same instance.
            val graphBuilder = remember(onBack, nestedNavController, startRoute) {
                NavGraphRegistrar(9, onBack, nestedNavController, startRoute)
            }
            NavHost(
                navController = navController,
                startDestination = NavDestination.Create.CreateScreenModeSelectionDestination,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                builder = graphBuilder,
            )
        }
    }
}
