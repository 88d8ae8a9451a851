/*
 * Rebuilds a material3 Scaffold call from compiled-form arguments. Untyped slot values are cast to
 * composable lambdas, and packed colour longs become Colors. For each parameter, the default mask
 * decides whether the caller's value or the Scaffold default is used. The composable body is built
 * first and then invoked with the given composer.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import shims.cast

/** material3 Scaffold in compiled form; default bits 0 modifier, 1-4 the slots, 5 fabPosition, 6-7 colours, 8 insets. */
object ScaffoldLayout {
    @JvmStatic
    fun scaffold(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
                 containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any,
                 composer: Composer, changed: Int, default: Int) {
        // d(i) tests bit i of the mask. For example, default = 0b1000010 sets bits 1 and 6, so the
        // top bar is empty and the container colour is the theme background.
        fun d(i: Int) = default and (1 shl i) != 0
        // A defaulted or null slot becomes an empty composable, so the Scaffold never receives
        // null for a slot.
        fun slot(i: Int, value: Any?): @Composable () -> Unit = if (d(i) || value == null) ({}) else value.cast()
        // The container colour is resolved first because contentColorFor derives the default
        // content colour from it. A non-default fabPosition is matched against each FabPosition's
        // hashCode, and a value matching none makes first throw NoSuchElementException.
        val ui: @Composable () -> Unit = {
            val container = if (d(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = if (d(0)) Modifier else modifier ?: Modifier,
                topBar = slot(1, topBar), bottomBar = slot(2, bottomBar), snackbarHost = slot(3, snackbarHost),
                floatingActionButton = slot(4, floatingActionButton),
                floatingActionButtonPosition = if (d(5)) FabPosition.End else listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay).first { it.hashCode() == fabPosition },
                containerColor = container,
                contentColor = if (d(7)) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (d(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets.cast(),
                content = content.cast<@Composable (PaddingValues) -> Unit>(),
            )
        }
        // Invokes the built lambda with the caller's composer and a changed value of 0.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
