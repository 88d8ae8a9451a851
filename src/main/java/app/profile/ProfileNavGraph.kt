package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.compose.rememberNavController
import app.actions.NavHostContent
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * A profile's own navigation: [userHandle]'s profile screen. A song played there opens the player (root), a playlist
 * opens in the home graph; on one's own profile the edit button calls [onNavigateToSettings].
 */
@Composable
fun ProfileNavGraph(userHandle: String, isSelf: Boolean, onNavigateToSettings: () -> Unit, onNavigateUp: () -> Unit,
                    onPopBackStack: () -> Unit, onNavigateTo: (NavDestination) -> Unit, onRootNavigate: (NavDestination) -> Unit) {
    val navController = rememberNavController()
    NavHostContent(navController, userHandle, isSelf, isSelf, onNavigateToSettings, onNavigateUp, onPopBackStack,
        { onRootNavigate(NavDestination.LoggedInNav.OmniScreenDestination) },
        { id -> onNavigateTo(NavDestination.HomeNav.PlaylistScreenDestination(playlistId = id as String)) },
    ).invoke(PaddingValues(), currentComposer, 0)
}
