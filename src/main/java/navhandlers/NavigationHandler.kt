package navhandlers

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

/** Navigation on a login effect; kind 3 opens the OAuth provider's page at the given URL. */
class NavigationHandler(private val navController: NavHostController, private val kind: Int) : suspend (Any) -> Unit {
    override suspend fun invoke(p1: Any) {
        // Only kind 3 is handled, and it needs p1 to be a String. Any other kind throws
        // IllegalStateException when invoked.
        when (kind) {
            3 -> navController.navigate(NavDestination.Landing.ExternalOauthScreenDestination(p1 as String))
            else -> error("NavigationHandler kind $kind")
        }
    }
}
