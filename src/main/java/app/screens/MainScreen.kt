package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.animation.AnimatedContentScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.home.HomeViewModel
import app.main.ComposableNavGraphContent
import app.main.InAppReviewListener
import app.main.MainViewModel
import app.main.NavDestinationListenerEffect
import app.main.ViewModelActions
import app.main.collectNavigation
import app.main.sendAlertMessage
import app.navigation.onboarding.OnboardingScreenRoute
import app.ui.create.CreateRoute
import app.clip.PlayerScreen
import app.onboarding.callbacks.SettingsNavGraph
import androidx.navigation.toRoute
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope

/**
 * The signed-in app: its graph (onboarding for a new account, else Home), and the shell's dialogs
 * over it: the error dialog, the alert snackbar ("New song ready") and the in-app review prompt.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainScreen(viewModel: MainViewModel, isOnboarding: Boolean) {
    val navController = rememberNavController()
    val homeViewModel = hiltViewModel<HomeViewModel>()
    val snackbarHostState = remember { SnackbarHostState() }
    val state = remember { mutableStateOf(viewModel.uiState.value) }
    val uiState = state.value

    LaunchedEffect(viewModel) {
        viewModel.uiState.collect { state.value = it }
    }
    // Onboarding ends on Home or Create, as MainViewModel.chooseOnboardingPath picks
    LaunchedEffect(navController) {
        viewModel.collectNavigation(navController)
    }
    // Screen visits go to analytics
    LaunchedEffect(navController) {
        (NavDestinationListenerEffect(viewModel, navController, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    LaunchedEffect(uiState.alertDialogActive) {
        if (uiState.alertDialogActive) viewModel.sendAlertMessage(snackbarHostState, state)
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        NavHost(
            navController = navController,
            startDestination = if (isOnboarding) {
                NavDestination.Onboarding.OnboardingNavGraphDestination
            } else {
                NavDestination.HomeNav.HomeScreenDestination
            },
            modifier = Modifier.padding(padding),
        ) {
            composable<NavDestination.Onboarding.OnboardingNavGraphDestination>(
                content = OnboardingScreenRoute(viewModel, 3) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            composable<NavDestination.HomeNav.HomeScreenDestination>(
                content = ComposableNavGraphContent(navController, homeViewModel) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            composable<NavDestination.Create.CreateNavGraphDestination> {
                CreateRoute(navController, it.toRoute<NavDestination.Create.CreateNavGraphDestination>().createPromptFormJson)
            }
            // The settings graph (account, appearance, help; from the own profile), editing the profile and the plans
            // (also from the upsells): the first commit's SettingsNavGraph destinations 9, 10 and 11.
            composable<NavDestination.SettingsNav.SettingsNavGraphDestination>(
                content = SettingsNavGraph(navController, 9) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            composable<NavDestination.ProfileNav.EditProfileScreenDestination>(
                content = SettingsNavGraph(navController, 10) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            composable<NavDestination.BillingNav.BillingNavGraphDestination>(
                content = SettingsNavGraph(navController, 11) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            // The full-screen player, opened from a song list or the mini player.
            composable<NavDestination.LoggedInNav.OmniScreenDestination> {
                PlayerScreen(navController, onUserClicked = { navController.popBackStack() })
            }
            // Search, from the explore tab's search icon.
            composable<NavDestination.HomeNav.ExploreSearchScreenDestination> { app.playlist.ui.SearchScreen(navController = navController) }
        }
    }

    val error = uiState.errorDialogMessaging
    if (uiState.errorDialogActive && error != null) {
        val dismiss = remember(viewModel) { ViewModelActions(viewModel, 0) }
        AlertDialog(
            onDismissRequest = { dismiss.invoke() },
            title = { Text(error.errorTitle) },
            text = { Text(error.errorMessage) },
            confirmButton = {
                TextButton(onClick = {
                    dismiss.invoke()
                    error.callToAction()
                }) { Text(stringResource(android.R.string.ok)) }
            },
        )
    }

    if (uiState.appReviewDialogActive) {
        val context = LocalContext.current
        val reviewFinished = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            val reviewManager = ReviewManagerFactory.create(context)
            reviewManager.requestReviewFlow()
                .addOnCompleteListener(InAppReviewListener(context, reviewManager, reviewFinished))
        }
        LaunchedEffect(reviewFinished.value) {
            if (reviewFinished.value) viewModel.dismissAppReviewDialog()
        }
    }
}
