package home

import androidx.navigation.NavHostController

/** The profile graph's destination content under the name the home graph uses (app.home.ProfileNavComposable). */
fun ProfileNavComposable2Graph(navController: NavHostController?, rootNavController: NavHostController?, onNavigate: Function1<*, *>?) =
    app.home.profileGraphContent(navController, rootNavController, onNavigate)
