package app.comments2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Content of the list item at [index] (the items(count) form of a lazy list). */
interface ComposableContent2 {
    /**
     * This is called with each index from 0 until the count given to items.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int)
}
