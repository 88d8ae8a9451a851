package app.feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy-list item that only adds a fixed 200 dp of empty height; the item scope goes unused.
 */
object SpacerItemContent : (Any?, Any?, Any?) -> Any? {
    /** The spacer as a list's item content in compiled form (item scope, composer, changed), for list slots. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { this(scope as LazyItemScope) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(200.dp)
        )
    }
}
