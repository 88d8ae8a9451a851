/*
 * Draws a placeholder song row for a lazy list slot: a padded loading item above a divider. The
 * four-argument invoke lets the object stand where item content is expected in its compiled shape
 * (item scope, index, composer, change flags). It wraps the composable invoke in a lambda and
 * calls that lambda with the given composer.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.LoadingSongItem
import theme.LocalAppColors

object SongListItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    /** The row as a list's item content in compiled form (item scope, index, composer, changed), for list slots. */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = { this(scope as LazyItemScope, index as Int) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        // Returns Unit because the function type it implements has an Any? result.
        return Unit
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            LoadingSongItem(null)
        }
        HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
    }
}
