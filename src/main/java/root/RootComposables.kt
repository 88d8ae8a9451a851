package root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.flow2.LoggedInRouteContent

/** The root graph's composable singletons: the signed-in route's content (LoggedInRouteContent). */
object RootComposables {
    /**
     * One lambda is kept in a static field, so each composition receives the same instance.
     */
    @JvmField
    val loggedInRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> LoggedInRouteContent(entry) }
}
