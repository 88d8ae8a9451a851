package app.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import shims.cast

/**
 * Library members R8 parked under this name (beside the app's TopBarWithActions composable): Modifier.border and
 * LazyColumn in compiled form, as the playlist screen calls them.
 */
object TopBarWithActions {
    /** Modifier.border(width, color (packed), shape). */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(Dp(width), Color(color.toULong()), shape)

    /** LazyColumn(modifier, [state, contentPadding, reverseLayout, arrangements, fling,] userScrollEnabled, content); default bits per parameter. */
    @JvmStatic fun lazyList(modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, verticalArrangement: Any?,
                            horizontalAlignment: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer,
                            changed: Int, default: Int) {
        // The lambda lets the caller's composer compose the list in place. A null modifier becomes
        // the empty Modifier, and a set 0x40 default bit enables scrolling whatever
        // userScrollEnabled holds.
        val ui: @Composable () -> Unit = {
            LazyColumn(modifier ?: Modifier, userScrollEnabled = default and 0x40 != 0 || userScrollEnabled) { content.cast<(LazyListScope) -> Unit>()(this) }
        }
        // The Composable lambda is called as a (Composer, Int) function, so it composes into the
        // caller's current group.
        ui.cast<(Composer, Int) -> Unit>()(composer, 0)
    }
}
