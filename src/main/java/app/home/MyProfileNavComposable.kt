package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.profile.ProfileNavGraph
import com.calvazo.android.ui.screens.navigation.NavDestination

/**
 * The my-profile tab's destination content as the home graph registers it (with the holder of the signed-in user's
 * handle), in compiled form (scope, entry, composer, changed): the profile graph of that handle. Settings open from the root
 * ([onNavigate]); up and back leave through the tab's controller.
 */
@Suppress("UNCHECKED_CAST")
fun ProfileNavComposable(navController: NavHostController?, parentNavController: NavHostController?, onNavigate: Function1<*, *>?,
                         state: State<*>?): (Any?, Any?, Any?, Any?) -> Any? = { _, _, composer, _ ->
    val content: @Composable () -> Unit = {
        val handle = state?.value as String?
        val rootNavigate = onNavigate as (NavDestination) -> Unit
        if (handle != null) ProfileNavGraph(handle, true, { rootNavigate(NavDestination.SettingsNav.SettingsNavGraphDestination) },
            { navController?.navigateUp() }, { navController?.popBackStack() },
            { destination -> if (destination is NavDestination.HomeNav) navController?.navigate(destination) else rootNavigate(destination) },
            rootNavigate)
    }
    (content as (Composer, Int) -> Unit)(composer as Composer, 0)
}

/** The profile graph's destination content (ProfileNavComposable) in compiled form, as the home graph registers it. */
@Suppress("UNCHECKED_CAST")
fun profileGraphContent(navController: NavHostController?, parentNavController: NavHostController?, onNavigate: Function1<*, *>?):
    (Any?, Any?, Any?, Any?) -> Any? {
    // Built once, outside the returned lambda, so every composition reuses it; either controller
    // being null throws NullPointerException here.
    val destination = ProfileNavComposable(navController!!, parentNavController!!, onNavigate as (NavDestination) -> Unit)
    // The scope and entry are cast to the types the destination takes, so a call with anything
    // else throws ClassCastException.
    return { scope, entry, composer, _ ->
        val content: @Composable () -> Unit = { destination(scope as AnimatedContentScope, entry as NavBackStackEntry) }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
    }
}
