package app.main

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * No-argument navigation callbacks that R8 merged into one class; [kind] picks the target. Kinds
 * 5 to 21 are the home screen's (5: create; 7: the full-screen player (explore's, unused); 8: search from explore;
 * the library's 14: liked songs, 15: my playlists, 16: my profile, 17: search the library; 12, 13, 18 to 21: back). Kinds 3 and 4 are the create
 * screen's: 3 closes it, 4 opens the plans (its upsell). Kinds 1 and 2 are the settings graph's: back
 * from editing the profile and from the plans.
 */
class NavAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Kinds 6, 9 to 11 and any kind not listed throw IllegalStateException.
        when (kind) {
            5 -> navController.navigate(NavDestination.Create.CreateNavGraphDestination())
            8 -> navController.navigate(NavDestination.HomeNav.ExploreSearchScreenDestination)
            7 -> navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination)
            17 -> navController.navigate(NavDestination.HomeNav.LibrarySearchScreenDestination)
            // Liked songs open as an ordinary playlist under the fixed id "liked".
            14 -> navController.navigate(NavDestination.HomeNav.PlaylistScreenDestination(playlistId = "liked"))
            15 -> navController.navigate(NavDestination.HomeNav.PlaylistsCollectionScreenDestination)
            16 -> navController.navigate(NavDestination.HomeNav.MyProfileScreenDestination)
            4 -> navController.navigate(NavDestination.BillingNav.BillingNavGraphDestination)
            // Every back kind pops a single entry; popBackStack returns false when there is
            // nothing to pop, and that result is ignored here.
            1, 2, 3, 12, 13, 18, 19, 20, 21 -> navController.popBackStack()
            else -> error("NavAction kind $kind")
        }
    }
}
