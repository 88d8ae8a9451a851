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
import app.actions.ScreenLambda
import kotlinx.coroutines.CoroutineScope
import com.calvazo.android.ui.screens.navigation.NavDestination.BillingNav.BillingOptionsScreenDestination

object BillingNavHost {
    @JvmStatic
    @Composable
    fun Content(
        vm: BillingViewModel,
        onBackClicked: () -> Unit,
    ) {
        val navController = rememberNavController()
        // Keyed on the controller so the listener is added once per controller; every destination
        // change logs one screen view with the destination route.
        LaunchedEffect(navController, DestinationChangedEffect(navController, vm, null) as suspend CoroutineScope.() -> Unit)

        Box(modifier = Modifier.fillMaxSize()) {
            NavHost(
                navController = navController,
                startDestination = BillingOptionsScreenDestination,
                enterTransition = { EnterTransition.None },
                exitTransition = { ExitTransition.None },
            ) {
                // The billing options destination (also the start destination), buying credits and
                // the links it opens.
                ScreenLambda(2, onBackClicked, navController)(this)
            }
        }
    }
}
