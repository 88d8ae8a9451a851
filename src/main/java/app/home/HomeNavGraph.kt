package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.calvazo.android.ui.screens.navigation.NavDestination
import coroutine.state.SessionConfigRepository
import app.songs.LibrarySearchScreen

/** A destination body written in compiled form (AnimatedContentScope, entry, composer, changed). */
@Suppress("UNCHECKED_CAST")
private fun content(body: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    body as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * The home screen's tabs: explore, library and notifications, in the inner controller; the root callback
 * leads out of home.
 */
fun NavGraphBuilder.homeNavGraph(
    rootNavController: NavHostController,
    navController: NavHostController,
    onNavigate: (NavDestination) -> Unit,
    userSession: SessionConfigRepository,
    uiState: State<HomeUiState>,
) {
    composable<NavDestination.HomeNav.ExploreScreenDestination>(content = content(HomeNavComposable(navController, rootNavController)))
    composable<NavDestination.HomeNav.LibraryScreenDestination>(content = content(LibraryNavComposable(navController, onNavigate)))
    composable<NavDestination.HomeNav.LibrarySearchScreenDestination> { LibrarySearchScreen(navController = rootNavController) }
    composable<NavDestination.HomeNav.NotificationScreenDestination>(content = content(NotificationNavComposable(navController, onNavigate)))
}
