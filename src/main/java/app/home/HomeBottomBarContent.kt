/*
 * Builds the home screen's bottom bar: four tab items with a center button between the second and
 * third. Each item's selected flag compares the current UI state's selected tab with its own
 * destination. Clicks go to HomeViewModelAction handlers over the view model, and the center
 * button goes to a NavAction over the nav controller. The notification and profile icons also read
 * the same state, so they redraw when it changes.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import buttons.CenterTabButton
import com.calvazo.android.ui.screens.navigation.NavDestination
import material.navItemColors
import navbar.NotificationTabIcon
import app.main.NavAction
import profiletab.ProfileTabIcon
import app.theme2.AppColors
import theme.AppTheme

class HomeBottomBarContent(
    val state: State<HomeUiState>,
    val navController: NavHostController,
    val viewModel: HomeViewModel
) : (Any?, Any?, Any?) -> Any? {

    /** The bar's content as the navigation bar's compiled content lambda (row scope, composer, changed). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Content is an extension on RowScope, so it is wrapped here to run inside the row scope
        // that the bar passes in, with the changed argument fixed at 0.
        val content: @Composable () -> Unit = { with(scope as RowScope) { Content() } }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }

    @Composable
    fun RowScope.Content() {
        val state = state
        val viewModel = viewModel
        // Reading state.value here subscribes this composable to the UI state, so changing tabs
        // recomposes the bar.
        val areEqual = state.value.selectedTabDestination == NavDestination.HomeNav.ExploreScreenDestination
        val color =
            navItemColors(AppTheme.colors.navigationItem)

        // Keyed on the view model, the handler survives recomposition and is rebuilt only for a
        // new view model; the indexes 0, 1, 2 and 3 belong to the explore, library, notification
        // and profile items in that order.
        val onClickAtE = remember(viewModel) { HomeViewModelAction(viewModel, 0) }

        NavigationBarItem(
            selected = areEqual,
            onClick = onClickAtE,
            icon = HomeBarIcons.exploreIcon,
            label = HomeBarIcons.exploreLabel,
            colors = color
        )

        val areEqual1 = state.value.selectedTabDestination == NavDestination.HomeNav.LibraryScreenDestination
        val color1 =
            navItemColors(AppTheme.colors.navigationItem)

        val onClickAtE1 = remember(viewModel) { HomeViewModelAction(viewModel, 1) }

        NavigationBarItem(
            selected = areEqual1,
            onClick = onClickAtE1,
            icon = HomeBarIcons.libraryIcon,
            label = HomeBarIcons.libraryLabel,
            colors = color1
        )

        val modifier = Modifier.size(64.dp)
        val navController = navController
        // The center button is sized 64 dp and navigates through the nav controller rather than
        // through the view model, so it does not change the selected tab.
        val onCenterClick = remember(navController) { NavAction(navController, 5) }

        CenterTabButton(modifier, onCenterClick)

        val areEqual2 = state.value.selectedTabDestination == NavDestination.HomeNav.NotificationScreenDestination
        // The notification and profile items take their colors from AppColors.navIcon instead of
        // the theme's navigation item colors.
        val t1 = AppColors.navIcon
        val color2 =
            navItemColors(t1)

        val onClickAtE2 = remember(viewModel) { HomeViewModelAction(viewModel, 2) }

        // This item has no label; its icon gets this row scope and the whole state, so it can show
        // the unread marker from that state.
        NavigationBarItem(
            selected = areEqual2,
            onClick = onClickAtE2,
            icon = { NotificationTabIcon(this@Content, state) },
            colors = color2
        )

        val areEqual3 = state.value.selectedTabDestination == NavDestination.HomeNav.MyProfileScreenDestination
        val t2 = AppColors.navIcon
        val color3 =
            navItemColors(t2)

        val onClickAtE3 = remember(viewModel) { HomeViewModelAction(viewModel, 3) }

        NavigationBarItem(
            selected = areEqual3,
            onClick = onClickAtE3,
            icon = { ProfileTabIcon(state) },
            colors = color3
        )
    }
}
