package app.navigation.onboarding

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.onboarding.phone.input.PhoneNumberAuthPayload

/**
 * One-argument navigation callbacks, chosen by [kind]: 0 opens the phone number screen, 1 opens the
 * SMS code screen for the submitted number and its sign-up or sign-in attempt.
 */
class ReturnCallback(private val navController: NavHostController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> navController.navigate(NavDestination.Landing.InputPhoneNumberDestination)
            1 -> (p1 as PhoneNumberAuthPayload).let {
                // The number and both ids go to the SMS screen as they are.
                navController.navigate(NavDestination.Landing.ValidatePhoneNumberDestination(it.phoneNumber, it.signUpId, it.signInId))
            }
            // Kinds 4 to 14 are the home screen's (browse): the full-screen player (4: explore's song played, on the
            // root controller), a playlist (by id) or a profile (by handle).
            4 -> navController.navigate(NavDestination.LoggedInNav.OmniScreenDestination)
            // p1 must be the playlist id as a String; anything else throws ClassCastException.
            7, 12 -> navController.navigate(NavDestination.HomeNav.PlaylistScreenDestination(playlistId = p1 as String))
            // p1 must be the handle as a String; every profile opened here passes false.
            5, 8, 9, 10, 11, 13, 14 -> navController.navigate(NavDestination.ProfileNav.ProfileNavGraphDestination(p1 as String, false))
            // Kind 2 is the signed-in graph's (shell): the home screen opens a root destination.
            2 -> navController.navigate(p1 as NavDestination)
            else -> error("ReturnCallback kind $kind")
        }
    }
}
