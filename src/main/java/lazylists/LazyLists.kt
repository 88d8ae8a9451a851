/*
 * Shows a LazyColumn whose arguments arrive loosely typed with a default mask. Each argument is
 * resolved to a default or narrowed to its real type, and the content callback then fills the
 * list.
 */
package lazylists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** LazyColumn in compiled form under the name callers use; R8 left seven of its parameters (default bits 0-7). */
object LazyLists {
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: Any?, reverseLayout: Any?, verticalArrangement: Any?,
                   horizontalAlignment: Any?, userScrollEnabled: Boolean, content: (Any?) -> Unit,
                   composer: Composer, changed: Int, default: Int) {
        // Tests bit i of default.
        fun d(i: Int) = default and (1 shl i) != 0
        // Arguments of the wrong type act like null and fall back: contentPadding to zero padding,
        // and horizontalAlignment to Start. reverseLayout is true only when bit 3 is clear and the
        // value is Boolean true. With no arrangement given, a reversed list stacks from the Bottom
        // and any other list from the Top. A null state gets a remembered one. Scrolling stays on
        // whenever bit 6 or 7 is set, so default 64 with false still scrolls.
        val ui: @Composable () -> Unit = {
            val rev = !d(3) && reverseLayout as? Boolean == true
            LazyColumn(
                modifier = if (d(0)) Modifier else modifier ?: Modifier,
                state = if (d(1) || state == null) rememberLazyListState() else state,
                contentPadding = (if (d(2)) null else contentPadding as? PaddingValues) ?: PaddingValues(),
                reverseLayout = rev,
                verticalArrangement = (if (d(4)) null else verticalArrangement as? Arrangement.Vertical)
                    ?: if (rev) Arrangement.Bottom else Arrangement.Top,
                horizontalAlignment = (if (d(5)) null else horizontalAlignment as? Alignment.Horizontal) ?: Alignment.Start,
                userScrollEnabled = d(6) || d(7) || userScrollEnabled,
            ) { content(this as LazyListScope) }
        }
        // Runs with changed flags 0. The content callback receives the LazyListScope.
        @Suppress("UNCHECKED_CAST")
        (ui as (Composer, Int) -> Unit)(composer, 0)
    }
}
