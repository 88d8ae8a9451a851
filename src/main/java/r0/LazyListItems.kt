package r0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import shims.cast

/** LazyListScope.items(count, key = null, contentType, itemContent) as compiled callers reach it (`scope.B(...)`). */
fun LazyListScope.B(count: Int, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, null, contentType, itemContent.cast<@Composable LazyItemScope.(Int) -> Unit>())
