package s0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import shims.cast

/** LazyGridScope.item$default as compiled callers reach it: (scope, span, content, mask); mask bit 1 = span default. */
object x_2 {
    /**
     * The span lambda's result must be a GridItemSpan, or the cast throws. If mask bit 1 (value 2)
     * is set, the span is dropped and the grid's default single-cell span applies.
     */
    @JvmStatic fun a(scope: LazyGridScope, span: (Any?) -> Any?, content: Any, mask: Int) =
        scope.item(span = if (mask and 2 != 0) null else ({ span(this) as GridItemSpan }),
            content = content.cast<@Composable LazyGridItemScope.() -> Unit>())
}

/** LazyGridScope.items(count, contentType = per-index lambda, itemContent) as compiled callers reach it (`grid.A(...)`). */
fun LazyGridScope.A(count: Int, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, contentType = contentType, itemContent = itemContent.cast<@Composable LazyGridItemScope.(Int) -> Unit>())

