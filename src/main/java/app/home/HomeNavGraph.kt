package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions.ScreenLambda2
import com.calvazo.android.ui.screens.navigation.NavDestination
import coroutine.state.SessionConfigRepository

/**
 * Stand-in (not in the first commit) under the name HomeScaffoldContent calls: the home screen's tabs are the first
 * commit's home graph, ScreenLambda2's navigation-graph case (explore, its search, the library and its search, the
 * inbox, playlists, my profile and the profile graph, in the inner controller). The graph's holder is the signed-in
 * user's handle, which my profile shows.
 */
fun NavGraphBuilder.homeNavGraph(
    rootNavController: NavHostController,
    navController: NavHostController,
    onNavigate: (NavDestination) -> Unit,
    userSession: SessionConfigRepository,
    uiState: State<HomeUiState>,
) {
    // The graph is built into this builder each time the host builds its graph.
    ScreenLambda2(rootNavController, navController, onNavigate, null, HandleHolder(userSession)).invoke(this)
}

/** The signed-in user's handle, read from the session when asked. */
private class HandleHolder(private val session: SessionConfigRepository) : MutableState<String?> {
    /**
     * The value is read fresh on every access, so it follows the session; writes are ignored.
     */
    override var value: String?
        get() = session.userState.value?.handle
        set(_) {}
    override fun component1() = value
    /**
     * The returned setter drops its argument, so destructured writes change nothing either.
     */
    override fun component2(): (String?) -> Unit = { }
}
