package app.flow2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.onboarding.LandingViewModel
import app.navigation.onboarding.NavGraph
import app.theme2.ThemeDefaults
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The root graph: the splash, the signed-out graph and the signed-in graph. All three switch
 * without animation; NavEventCollector moves between them.
 */
fun NavGraphBuilder.appNavGraph(viewModel: AppViewModel, isAppLoading: MutableState<AppViewModel.UiState>) {
    composable<NavDestination.SplashScreenDestination>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // The page behind the splash overlay, which stays up while isAppLoading says so.
        Box(Modifier.fillMaxSize().background(ThemeDefaults.colors.background))
    }
    composable<NavDestination.LoggedOutNav.LoggedOutNavGraphDestination>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // A sign-up continues on onboarding, a sign-in on the signed-in graph.
        NavGraph(
            viewModel = hiltViewModel<LandingViewModel>(),
            redirectToOnboarding = { viewModel.redirectToOnboarding() },
            redirectToHome = { viewModel.redirectToHome() },
        )
    }
    composable<NavDestination.LoggedInNav.LoggedInNavGraphDestination>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        LoggedInRouteContent(it)
    }
}
