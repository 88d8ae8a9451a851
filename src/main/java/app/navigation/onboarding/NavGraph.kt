/*
 * Hosts the landing navigation graph, which starts at the welcome screen and fades between screens
 * over 300 ms. A remembered coroutine object is built from the nav controller and the landing view
 * model. It runs in a launched effect keyed on the controller, so it restarts only if the
 * controller changes. The graph builder gets the controller and both redirect callbacks and is
 * remembered against them, so recomposition reuses it.
 */
package app.navigation.onboarding

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.NavGraphRegistrar
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
@Composable
fun NavGraph(
    viewModel: LandingViewModel,
    redirectToOnboarding: () -> Any?,
    redirectToHome: () -> Any?,
) {
    val navController = rememberNavController()

    val navigateEffect = remember(navController, viewModel) {
        AddDestinationListenerCoroutine(navController, viewModel, null) as suspend CoroutineScope.() -> Unit
    }

    LaunchedEffect(navController) {
        navigateEffect()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        NavHost(
            navController = navController,
            startDestination = NavDestination.Landing.WelcomeScreenDestination,
            enterTransition = { fadeIn(animationSpec = tween(300)) },
            exitTransition = { fadeOut(animationSpec = tween(300)) },
            builder = remember(navController, redirectToOnboarding, redirectToHome) {
                // The redirect callbacks go to the registrar and are not invoked here; unlike
                // NameNavHost, this host collects no event flow.
                NavGraphRegistrar(3, navController, redirectToOnboarding, redirectToHome)
            },
        )
    }
}
