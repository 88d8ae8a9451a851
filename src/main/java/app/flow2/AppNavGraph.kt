package app.flow2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.onboarding.OnboardingScreenRoute
import app.paywall.SubscriptionPagerLambda
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The root graph: the splash, the signed-out graph and the signed-in graph, switching without
 * animation. (Until ScreenLambda kind 14, which registers the same, is in the build.)
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.appNavGraph(viewModel: AppViewModel, isAppLoading: MutableState<AppViewModel.UiState>) {
    composable<NavDestination.SplashScreenDestination>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        content = OnboardingScreenRoute(viewModel, 2) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
    composable<NavDestination.LoggedOutNav.LoggedOutNavGraphDestination>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        content = SubscriptionPagerLambda(2, viewModel, isAppLoading) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    )
    composable<NavDestination.LoggedInNav.LoggedInNavGraphDestination>(
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        LoggedInRouteContent(it)
    }
}
