package app.ui.create

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * The create screen, the signed-in graph's destination for NavDestination.Create.CreateNavGraphDestination:
 * its own graph (the mode pager) in a scaffold. Back leaves it; [createPromptFormJson], when given,
 * fills the text form.
 */
@Composable
fun CreateRoute(rootNavController: NavHostController, createPromptFormJson: String?) {
    val navController = rememberNavController()
    val content = remember(navController, rootNavController, createPromptFormJson) {
        CreateNavHostContent(navController, { rootNavController.popBackStack() }, rootNavController, createPromptFormJson)
    }
    Scaffold { padding -> content(padding) }
}
