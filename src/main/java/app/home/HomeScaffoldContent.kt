/*
 * Builds the home screen body: an inner navigation host whose graph comes from homeNavGraph, with
 * a mini player and a dialog layered above it in one Box. An effect keeps the inner host on
 * uiState's selected tab, and the overlays appear only while flags in that same state are set.
 * Actions go back to the view model through remembered method references, and tapping the mini
 * player uses the root controller rather than the inner one.
 */
package app.home

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.player.MiniPlayer
import coroutine.state.SessionConfigRepository
import app.task.SavedState
import app.ui.components.V4Dialog
import app.ui.components.V4DialogContent
import com.calvazo.android.ui.screens.navigation.NavDestination

@Composable
fun HomeScaffoldContent(
    navController: NavHostController,
    rootNavController: NavHostController,
    onNavigate: (NavDestination) -> Unit,
    userSession: SessionConfigRepository,
    uiState: State<HomeUiState>,
    viewModel: HomeViewModel,
    innerPadding: PaddingValues,
) {
    // Created once and kept across recompositions, so MiniPlayer receives the same SavedState
    // instance every time it recomposes.
    val transitionState = remember { SavedState() }
    Box {
        NavHost(
            navController = navController,
            startDestination = NavDestination.HomeNav.ExploreScreenDestination,
            modifier = Modifier.fillMaxSize(),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            builder = remember(rootNavController, navController, onNavigate, userSession, uiState) {
                {
                    homeNavGraph(
                        rootNavController = rootNavController,
                        navController = navController,
                        onNavigate = onNavigate,
                        userSession = userSession,
                        uiState = uiState,
                    )
                }
            },
        )
        // The delegated read subscribes this composable to uiState, so the overlays below
        // recompose whenever the state changes.
        val state by uiState
        val selectedTab = state.selectedTabDestination

        // Follow the selected tab in the inner navigation graph.
        LaunchedEffect(selectedTab) {
            // Reads the state value at launch time; the effect restarts whenever the selected tab
            // changes, including the first composition, which navigates once to the initial tab.
            // Each tab replaces the one above the start tab, so the back stack does not grow.
            navController.navigate(uiState.value.selectedTabDestination) {
                popUpTo(navController.graph.startDestinationId)
                launchSingleTop = true
            }
        }

        if (state.startedPlayingMusic) {
            val configuration = LocalConfiguration.current
            MiniPlayer(
                modifier = Modifier
                    .align(
                        if (configuration.orientation == 2) {
                            Alignment.BottomEnd
                        } else {
                            Alignment.BottomCenter
                        },
                    )
                    .padding(
                        bottom = innerPadding.calculateBottomPadding(),
                    )
                    .fillMaxWidth(
                        fraction = if (configuration.orientation == 2) {
                            0.33f
                        } else {
                            1f
                        },
                    ),
                songName = state.nowPlayingTitle,
                artistName = state.artistName,
                imageUrl = state.albumImageUrl,
                isPlaying = state.isPlaying,
                onPauseClick = remember(viewModel) { viewModel::pause },
                onResumeClick = remember(viewModel) { viewModel::resume },
                onClick = remember<() -> Unit>(rootNavController) { { rootNavController.navigate(NavDestination.LoggedInNav.OmniScreenDestination) } },
                transitionState = transitionState,
            )
        }

        // The dialog stays composed while showingV4Dialog is true; onDismiss only calls the view
        // model, so the dialog closes only when that flag changes in state.
        if (state.showingV4Dialog) {
            V4Dialog(
                onDismiss = remember(viewModel) { viewModel::dismissV4Dialog },
            ) {
                V4DialogContent(viewModel = viewModel, uiState = uiState)
            }
        }
    }
}
