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
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.comments.compose.FuturesKt
import app.profile.ProfileNavGraph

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
    // Home's own destinations (my playlists) open in the inner controller; the others lead out of home.
    val navigate: (NavDestination) -> Unit = { if (it is NavDestination.HomeNav) navController.navigate(it) else onNavigate(it) }
    composable<NavDestination.HomeNav.LibraryScreenDestination>(content = content(LibraryNavComposable(navController, navigate)))
    composable<NavDestination.HomeNav.LibrarySearchScreenDestination> { LibrarySearchScreen(navController = rootNavController) }
    composable<NavDestination.HomeNav.NotificationScreenDestination>(content = content(NotificationNavComposable(navController, onNavigate)))
    composable<NavDestination.HomeNav.PlaylistScreenDestination>(content = content(ExtraNavComposable(navController, onNavigate)))
    composable<NavDestination.HomeNav.PlaylistsCollectionScreenDestination>(content = content(SingleNavComposable(navController)))
    composable<NavDestination.ProfileNav.ProfileNavGraphDestination> { ProfileNavComposable(navController, navController, navigate).invoke(this, it) }
    // My profile (the profile tab): its edit button opens the settings (account screen, which leads to edit profile).
    composable<NavDestination.HomeNav.MyProfileScreenDestination> {
        val handle = userSession.userState.collectAsState().value?.handle
        if (handle != null) ProfileNavGraph(handle, true, { onNavigate(NavDestination.SettingsNav.SettingsNavGraphDestination) },
            { navController.navigateUp() }, { navController.popBackStack() }, navigate, onNavigate)
    }
    composable<NavDestination.ProfileNav.EditProfileScreenDestination> {
        FuturesKt.ProfileScreen(hiltViewModel<app.ui.screen.ProfileViewModel>()) { navController.popBackStack() }
    }
}
