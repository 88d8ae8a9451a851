package app.home

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.theme2.AppTheme
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The signed-in home: the tabs' own navigation over the bottom bar, with the mini player and the
 * V4 promo on top. [onNavigate] leads to the root destinations (player, create, profiles).
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel,
    rootNavController: NavHostController,
    onBack: () -> Any?,
    onRefresh: () -> Any?,
    onNavigate: (Any?) -> Any?,
) {
    // The tabs' own controller is remembered across recompositions and kept apart from the root
    // controller, which carries player and profile routes.
    val navController = rememberNavController()
    // Collection follows the lifecycle; the State itself is handed on, so the bar and the content
    // read the latest value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(
        containerColor = AppTheme.colors.background,
        bottomBar = {
            NavigationBar(containerColor = AppTheme.colors.background) {
                // The bar content is built from the state holder, the root controller and the view
                // model on each recomposition of the bar.
                with(HomeBottomBarContent(uiState, rootNavController, viewModel)) { Content() }
            }
        },
    ) { padding ->
        HomeScaffoldContent(navController, rootNavController, { destination: NavDestination -> onNavigate(destination) },
            viewModel.userSessionManager, uiState, viewModel, padding)
    }
}

/** The home screen in compiled form, for callers that pass the composer themselves. */
object HomeScreenEntry {
    /**
     * JvmStatic lets Java callers reach show without going through the object instance.
     */
    @JvmStatic
    fun show(viewModel: HomeViewModel, rootNavController: NavHostController, onBack: Function0<Any?>, onRefresh: Function0<Any?>,
             onNavigate: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        // The callbacks reach HomeScreen exactly as given.
        val content: @Composable () -> Unit = { HomeScreen(viewModel, rootNavController, onBack, onRefresh, onNavigate) }
        // The content runs with the caller's composer and 0 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The signed-in home as a route of the root graph: its own view model, leading out through [rootNavController]. */
@Composable
fun HomeRoute(rootNavController: NavHostController) {
    // Only NavDestination values navigate, and anything else is ignored. Back pops the root stack,
    // and refresh does nothing.
    HomeScreen(
        androidx.hilt.navigation.compose.hiltViewModel<HomeViewModel>(),
        rootNavController,
        onBack = { rootNavController.popBackStack() },
        onRefresh = { },
        onNavigate = { destination -> if (destination is NavDestination) rootNavController.navigate(destination) },
    )
}
