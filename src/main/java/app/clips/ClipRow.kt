/*
 * Adapts a call with nullable, untyped arguments to a LazyRow: each null argument falls back to a
 * fixed default, the content is cast to a LazyListScope builder, and the row is drawn by invoking
 * a composable lambda directly with the caller's composer. The changed bits are never forwarded;
 * only the default mask is read, and only for one flag.
 */
package app.clips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shims.cast
import shims.isDefault

/** foundation LazyRow in compiled form under the name callers use (library). */
object ClipRow {
    /** LazyRow(modifier, state, contentPadding, [reverseLayout], horizontalArrangement, verticalAlignment, userScrollEnabled, content). */
    @JvmStatic
    fun Content(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Any?,
                horizontalArrangement: Arrangement.Horizontal?, verticalAlignment: Alignment.Vertical?, userScrollEnabled: Boolean,
                content: Any, composer: Composer, changed: Int, default: Int) {
        // The content arrives untyped and must be a LazyListScope builder for the row's items to
        // be produced.
        val body = content.cast<LazyListScope.() -> Unit>()
        // The defaults are Modifier, a remembered list state, zero padding, Start and Top.
        // reverseLayout counts only when it is the Boolean true, so null or any other object gives
        // a normal layout.
        val c: @Composable () -> Unit = {
            LazyRow(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), reverseLayout == true,
                horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top,
                userScrollEnabled = default.isDefault(6) || userScrollEnabled, content = body)
        }
        // Calling the composable as a (Composer, Int) function runs it inside the caller's
        // composition, with 0 as its changed bits.
        @Suppress("UNCHECKED_CAST")
        (c as (Composer, Int) -> Unit)(composer, 0)
    }
}
