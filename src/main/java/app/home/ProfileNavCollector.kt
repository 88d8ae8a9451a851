/*
 * Turns a pending profile id into a single navigation to that profile's graph and ignores null.
 */
package app.home

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProfileNavCollector(
    val navController: NavHostController,
    val viewModel: HomeViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val profileId = value
        if (profileId == null) return
        navController.navigate(NavDestination.ProfileNav.ProfileNavGraphDestination(profileId, false))
        // A StateFlow gives its current value to each new collector, so clearing it prevents
        // navigating to the same profile again.
        viewModel.profileIdState.update { null }
    }

}
