/*
 * Hosts the onboarding navigation graph, which starts at the name screen and fades between screens
 * over 300 ms. The registration view model's event flow drives the navigation. One launched effect
 * runs a destination-change coroutine tied to the nav controller. Another collects eventFlow
 * through OnboardingEventCollector, which navigates or calls onboardingComplete. NavGraphRegistrar
 * gets the same view model, context and callback, so the screens and the collector share one flow.
 */
package app.navigation.onboarding

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.NavGraphRegistrar
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
@Composable
fun NameNavHost(
    viewModel: RegistrationViewModel = hiltViewModel(),
    onboardingComplete: () -> Unit,
) {
    val navController = rememberNavController()
    val context = LocalContext.current

    // Remembered per controller and view model so recomposition reuses the same coroutine object;
    // the cast lets the launched effect call it as a suspend lambda with a CoroutineScope
    // receiver.
    val navigateEffect = remember(navController, viewModel) {
        DestinationChangeListenerCoroutine(navController, viewModel, null) as suspend CoroutineScope.() -> Unit
    }

    LaunchedEffect(navController) {
        navigateEffect()
    }

    // Keyed on Unit, so collection starts once and lasts while this composable is shown; eventFlow
    // has no replay, so events emitted before this collector subscribes are dropped.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect(OnboardingEventCollector(context, onboardingComplete, navController))
    }

    Box(modifier = Modifier.fillMaxSize()) {
        NavHost(
            navController = navController,
            startDestination = NavDestination.Onboarding.WhatsYourNameScreenDestination,
            enterTransition = { fadeIn(animationSpec = tween(300)) },
            exitTransition = { fadeOut(animationSpec = tween(300)) },
            builder = remember(viewModel, context, onboardingComplete) {
                // Remembered so the graph builder is only recreated when the view model, context
                // or completion callback changes.
                NavGraphRegistrar(4, viewModel, context, onboardingComplete)
            },
        )
    }
}
