package material

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Tab colours: the given colour when selected, the same colour dimmed otherwise, no indicator pill. */
@Composable
fun navItemColors(color: Color): NavigationBarItemColors = NavigationBarItemDefaults.colors(
    selectedIconColor = color,
    selectedTextColor = color,
    unselectedIconColor = color.copy(alpha = 0.5f),
    unselectedTextColor = color.copy(alpha = 0.5f),
    indicatorColor = Color.Transparent,
)
