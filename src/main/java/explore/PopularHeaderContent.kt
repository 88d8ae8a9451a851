package explore

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.calvazo.android.R

/**
 * List headings R8 merged into one compiled item content (item scope, composer, changed); their bodies are not in
 * the first commit. [kind] 1: the heading over the popular songs search shows before anything is typed.
 */
class PopularHeaderContent(private val state: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope and changed are ignored, and composer must be a Composer or the cast fails.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                1 -> Text(stringResource(R.string.search_popular), Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppTheme.colors.textPrimary, style = AppTheme.typography.introCopy)
                else -> error("PopularHeaderContent kind $kind")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        // This always returns Unit, whatever was drawn.
        return Unit
    }
}
