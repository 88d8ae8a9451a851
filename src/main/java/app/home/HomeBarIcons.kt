package app.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import shims.cast

/**
 * Icons and labels of the explore and library tabs, under the names the bottom bar uses: the icons are the first
 * commit's composables (NavAnimationSpecs' wrappers of ScreenComposables), the labels are not in the first commit.
 */
object HomeBarIcons {
    /**
     * The casts are unchecked; the specs must hold composable lambdas without parameters, or
     * drawing fails.
     */
    val exploreIcon: @Composable () -> Unit = NavAnimationSpecs.enterSpec.cast()
    /**
     * Both labels are fixed English text, not string resources.
     */
    val exploreLabel: @Composable () -> Unit = { Text("Explore") }
    val libraryIcon: @Composable () -> Unit = NavAnimationSpecs.exitSpec.cast()
    val libraryLabel: @Composable () -> Unit = { Text("Library") }
}
