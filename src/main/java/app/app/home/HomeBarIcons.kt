package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Icons and labels of the explore and library tabs. */
object HomeBarIcons {
    val exploreIcon: @Composable () -> Unit = { ScreenComposables.exploreLambda() }
    val exploreLabel: @Composable () -> Unit = { Text("Explore") }
    val libraryIcon: @Composable () -> Unit = { Icon(Icons.Filled.LibraryMusic, contentDescription = "Library") }
    val libraryLabel: @Composable () -> Unit = { Text("Library") }
}
