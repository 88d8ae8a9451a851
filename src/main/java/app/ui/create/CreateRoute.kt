package app.ui.create

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

/**
 * The create screen, the signed-in graph's destination for NavDestination.Create.CreateNavGraphDestination:
 * its own graph (the mode pager) in a scaffold, each of its screens reported as a visit. Back leaves
 * it; [createPromptFormJson], when given, fills the text form.
 */
@Composable
fun CreateRoute(rootNavController: NavHostController, createPromptFormJson: String?) {
    val navController = rememberNavController()
    val analytics: AnalyticsViewModel = hiltViewModel()
    // Keyed on navController, so the collector starts once and is cancelled when the route leaves
    // composition.
    LaunchedEffect(navController) {
        @Suppress("UNCHECKED_CAST")
        (DestinationListenerCollector(navController, analytics, null) as suspend CoroutineScope.() -> Unit)()
    }
    // The content is rebuilt only when one of these three inputs changes.
    val content = remember(navController, rootNavController, createPromptFormJson) {
        // Back pops the root back stack, which leaves the whole create graph.
        CreateNavHostContent(navController, { rootNavController.popBackStack() }, rootNavController, createPromptFormJson)
    }
    Scaffold { padding -> content(padding) }
}
