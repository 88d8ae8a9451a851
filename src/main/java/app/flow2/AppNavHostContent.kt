package app.flow2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.calvazo.android.ui.screens.navigation.NavDestination
import ui.compose3.AppVersionPrompt

/**
 * Root UI component for app navigation and global overlays.
 *
 * Responsibilities:
 * - Hosting the primary [NavHost] that manages transitions between Logged-in and Logged-out flows.
 * - Showing the loading overlay while the UI state requests it.
 *
 * Notes:
 * - Navigation events are handled by [NavEventCollector].
 */
@Composable
fun AppNavHostContent(
    navController: NavHostController,
    viewModel: AppViewModel,
    onReset: () -> Unit,
    isAppLoading: MutableState<AppViewModel.UiState>,
) {
    // Every back stack change hides the loading overlay. Keyed on navController, so it restarts
    // when the controller changes.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect {
            viewModel.setLoading(false)
        }
    }

    // Translate view model events into navigation while this content is shown
    LaunchedEffect(Unit) {
        // Suspends until the effect leaves composition; keyed on Unit, so it starts once per
        // composition.
        NavEventCollectJob(viewModel, navController, onReset)
    }

    // Children are drawn in order, so the splash overlay sits above the NavHost.
    Box {
        // 1. Root Navigation Host
        NavHost(
            navController = navController,
            startDestination = NavDestination.SplashScreenDestination,
            modifier = Modifier.fillMaxSize(),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            // The graph reads the same loading state that gates the overlay below.
            appNavGraph(viewModel, isAppLoading)
        }

        // 2. Start-up Splash Overlay
        if (isAppLoading.value.isLoading) {
            // Retry starts a session refresh instead of hiding the overlay directly; the overlay
            // hides once the state's isLoading becomes false.
            SplashScreen(onRetry = { viewModel.refreshSession() }) {
                LoadingOverlay(isAppLoading.value)
            }
        }

        // 3. App version prompt, over everything
        AppVersionPrompt()
    }
}
