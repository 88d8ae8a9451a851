package app.main

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The home screen's refresh: Home is opened again from scratch, as the only screen.
 */
class RefreshContinuation(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavDestination.HomeNav.HomeScreenDestination) {
            // popUpTo(0) with inclusive clears the whole back stack first, so Home ends up as its
            // only entry.
            popUpTo(0) { inclusive = true }
        }
    }
}
