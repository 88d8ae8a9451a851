/*
 * Composable host that sets up the main navigation graph inside the given padding, using the
 * primary controller for the NavHost and handing both controllers to the graph builder.
 */
package app.onboarding.callbacks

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
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.actions.ScreenLambda
import app.actions.SwitchLambda
import com.calvazo.android.ui.screens.navigation.NavDestination

class AppNavHost(
    private val navController: NavHostController,
    private val secondaryNavController: NavHostController
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
        ) {
            // The transitions are remembered without keys, so the same lambda objects are kept
            // across every recomposition and NavHost sees stable parameters.
            val enterTransition = remember { SwitchLambda(5) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition }
            val exitTransition = remember { SwitchLambda(6) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition }
            // Keyed on both controllers, so the graph builder is recreated only when either
            // controller instance changes.
            val builder = remember(navController, secondaryNavController) {
                ScreenLambda(1, navController, secondaryNavController) as NavGraphBuilder.() -> Unit
            }
            // Navigation begins at the settings overview destination; the secondary controller
            // reaches the graph only through the builder.
            NavHost(
                navController = navController,
                startDestination = NavDestination.SettingsNav.SettingsOverviewScreenDestination,
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                builder = builder
            )
        }
    }
}
