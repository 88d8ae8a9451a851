/*
 * Callback that maps a fixed numeric action code to one navigation step on the given controller:
 * opening a settings, billing, landing or create destination, or popping the back stack.
 */
package app.onboarding.callbacks

import androidx.navigation.NavHostController
import com.calvazo.android.ui.screens.navigation.NavDestination

class NavigationAction(private val navController: NavHostController, private val action: Int) : () -> Unit {
    override fun invoke() {
        // Several codes share an effect. Codes 1 and 3 both open the billing graph, and codes 4,
        // 7, 8, 14 to 19 and 24 to 28 all pop the back stack. Any code not listed, such as 29 or
        // -1, opens the create graph with a null argument.
        when (action) {
            0 -> navController.navigate(NavDestination.SettingsNav.SettingsScratchScreenDestination)
            1 -> navController.navigate(NavDestination.BillingNav.BillingNavGraphDestination)
            2 -> navController.navigate(NavDestination.SettingsNav.SettingsAppearanceScreenDestination)
            3 -> navController.navigate(NavDestination.BillingNav.BillingNavGraphDestination)
            // popBackStack returns whether an entry was popped, and that result is ignored here.
            4 -> navController.popBackStack()
            5 -> navController.navigate(NavDestination.SettingsNav.SettingsSupportLinkScreenDestination)
            6 -> navController.navigate(NavDestination.SettingsNav.SettingsEasterScreenDestination)
            7 -> navController.popBackStack()
            8 -> navController.popBackStack()
            9 -> navController.navigate(NavDestination.BillingNav.TermsDestination)
            10 -> navController.navigate(NavDestination.BillingNav.PrivacyPolicyDestination)
            11 -> navController.navigate(NavDestination.BillingNav.ContactUsDestination)
            12 -> navController.navigate(NavDestination.BillingNav.BillingStripeRedirect)
            13 -> navController.navigate(NavDestination.BillingNav.BillingTopUpScreenDestination)
            14 -> navController.popBackStack()
            15 -> navController.popBackStack()
            16 -> navController.popBackStack()
            17 -> navController.popBackStack()
            18 -> navController.popBackStack()
            19 -> navController.popBackStack()
            // Codes 20 and 21 open the same login destination and differ only in the boolean
            // passed: false here and true for code 21.
            20 -> navController.navigate(NavDestination.Landing.LoginScreenDestination(false))
            21 -> navController.navigate(NavDestination.Landing.LoginScreenDestination(true))
            22 -> navController.navigate(NavDestination.Landing.TermsDestination)
            23 -> navController.navigate(NavDestination.Landing.PrivacyPolicyDestination)
            24 -> navController.popBackStack()
            25 -> navController.popBackStack()
            26 -> navController.popBackStack()
            27 -> navController.popBackStack()
            28 -> navController.popBackStack()
            else -> navController.navigate(NavDestination.Create.CreateNavGraphDestination(null))
        }
    }
}
