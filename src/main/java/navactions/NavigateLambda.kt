package navactions

import androidx.navigation.NavHostController

/** A navigation a screen's button makes ([kind] 19: the full-screen player's dismiss goes back). */
class NavigateLambda(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // At the start destination nothing is popped, and the call returns false.
        navController.popBackStack()
    }
}
