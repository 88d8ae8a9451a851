package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import G.DataStoreReader
import app.actions.AnalyticsViewModel
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * A profile's own navigation (DataStoreReader.renderScreen): [userHandle]'s profile screen. A song played there opens
 * the player (root), a playlist opens in the home graph; on one's own profile the bar's settings button calls
 * [onNavigateToSettings] and its edit button opens the profile's editor (root).
 */
@Composable
fun ProfileNavGraph(userHandle: String, isSelf: Boolean, onNavigateToSettings: () -> Unit, onNavigateUp: () -> Unit,
                    onPopBackStack: () -> Unit, onNavigateTo: (NavDestination) -> Unit, onRootNavigate: (NavDestination) -> Unit) {
    // isSelf is passed twice. The playlist id arrives untyped and is cast to String, so any other
    // type throws ClassCastException. The editor and the player are reached through the root
    // graph, a playlist through the home graph.
    DataStoreReader.renderScreen(hiltViewModel<AnalyticsViewModel>(), isSelf, userHandle, isSelf, onNavigateToSettings, onNavigateUp,
        { onRootNavigate(NavDestination.ProfileNav.EditProfileScreenDestination) },
        { onRootNavigate(NavDestination.LoggedInNav.OmniScreenDestination) },
        { id -> onNavigateTo(NavDestination.HomeNav.PlaylistScreenDestination(playlistId = id as String)) },
        currentComposer, 0, 0)
}
