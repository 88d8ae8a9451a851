package app.billing

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.calvazo.android.ui.screens.navigation.NavDestination.BillingNav.BillingOptionsScreenDestination

object BillingNavHost {
    @JvmStatic
    @Composable
    fun Content(
        vm: BillingViewModel,
        onBackClicked: () -> Unit,
    ) {
        val navController = rememberNavController()
        // Keyed on the controller so the collector starts once per controller and is cancelled
        // when this composable leaves; every back stack change logs one screen view with the
        // destination route.
        LaunchedEffect(navController) {
            navController.currentBackStackEntryFlow.collect { entry ->
                vm.analyticsManager.trackScreenVisit(entry.destination.route)
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            NavHost(
                navController = navController,
                startDestination = BillingOptionsScreenDestination,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
            ) {
                // The graph holds only the billing options destination, which is also the start
                // destination.
                billingOptionsDestination(navController = navController, onBackClicked = onBackClicked)
            }
        }
    }
}
