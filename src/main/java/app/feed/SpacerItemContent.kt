package app.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy-list item that only adds a fixed 200 dp of empty height; the item scope goes unused.
 */
object SpacerItemContent {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(200.dp)
        )
    }
}
